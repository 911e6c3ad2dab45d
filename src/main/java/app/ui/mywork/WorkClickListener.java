/*
 * Click handler for one saved-work item: it holds the item's path and, on click, passes it to
 * every listener registered on the item holder.
 */
package app.ui.mywork;

import android.view.View;

public class WorkClickListener implements View.OnClickListener {
    public final WorkItemHolder itemHolder;
    public final String path;

    public WorkClickListener(WorkItemHolder itemHolder, String path) {
        this.itemHolder = itemHolder;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // Listeners are read at click time, not captured at construction.
        for (MyWorkContract.Listener router: itemHolder.listeners()) {
            router.onWorkClick(path);
        }
    }
}
