/*
 * Builds the frame browsing grid: it inflates the layout, attaches a frame adapter shown in a
 * two-column vertical staggered grid, and loads a banner ad. Frame clicks from the adapter arrive
 * in onFrameClick and are forwarded unchanged to every registered list listener.
 */
package app.ui.frame.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.list.SpacingItemDecoration;
import app.ui.factory.ContextHolder;
import app.ui.factory.InflaterHolder;
import app.ui.frame.adapter.FrameAdapter;
import app.ui.frame.adapter.FrameAdapterBase;
import com.photoframe.app.model.frame.Frame;
import com.photoframe.app.ui.base.ActivityView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.softtexsol.photoframe.R;

public class FrameListView extends ActivityView<FrameListContract.Listener> implements FrameListContract, FrameAdapter.OnFrameClickListener {

    public RecyclerView frameList;
    public ProgressBar progressBar;
    public FrameAdapterBase adapter;

    public FrameListView(LayoutInflater inflater, ViewGroup container, ContextHolder context, InflaterHolder inflaterHolder) {
        rootView = inflater.inflate(R.layout.activity_browse_frame, container, false);

        this.frameList = (RecyclerView) findViewById(R.id.listFrame);
        this.progressBar = (ProgressBar) findViewById(R.id.adProgress);

        FrameAdapter frameAdapter = new FrameAdapter(context.context, true, this, inflaterHolder);
        this.adapter = frameAdapter;
        // Both adapter settings are applied before setAdapter, so the first binding already uses
        // them.
        frameAdapter.baseViewType = 333;
        frameAdapter.config.count = 6;
        frameList.addItemDecoration(new SpacingItemDecoration(12, 2));
        // Two spans laid out vertically; with a staggered grid, FrameItemHolder picks its standard
        // item layout rather than the horizontal one.
        frameList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        frameList.setHasFixedSize(true);
        frameList.setAdapter(adapter);

        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        // Here the banner is requested unconditionally, without the is_portrait check the editor
        // makes.
        adView.loadAd(adBuilder.build());
    }

    @Override
    public void onFrameClick(Frame frame, int position) {
        for (FrameListContract.Listener listener : getListeners()) {
            listener.onFrameClick(frame, position);
        }
    }

}
