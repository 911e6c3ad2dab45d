/*
 * View holder for one saved-work grid item: it inflates the item layout without attaching it to
 * the container and exposes its preview image. It carries MyWorkContract listeners, which
 * WorkClickListener notifies.
 */
package app.ui.mywork;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.softtexsol.photoframe.R;

import com.photoframe.app.ui.base.ActivityView;

public class WorkItemHolder extends ActivityView<MyWorkContract.Listener> implements MyWorkContract {
    public ImageView preview;

    public WorkItemHolder(LayoutInflater inflater,
                          ViewGroup container) {
        rootView = inflater.inflate(R.layout.item_my_work, container, false);
        preview = findView(R.id.preview);
    }
}
