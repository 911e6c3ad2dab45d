package app.ui.mywork;

import android.view.View;

/**
 * Shared per item, so each item view carries its own path; clicking forwards that path to every
 * listener of the holder.
 */
public class WorkClickListener implements View.OnClickListener {
    public final WorkItemHolder screen;
    public final String path;

    public WorkClickListener(WorkItemHolder screen, String path) {
        this.screen = screen;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // Listeners are read at click time, so ones registered after construction still receive
        // clicks.
        for (MyWorkContract.Listener router: screen.listeners()) {
            router.onWorkClick(path);
        }
    }
}
