/*
 * Click handler bound to one share target string; on click it calls onShareToApp with that string
 * on every listener of the given share screen, reading them at click time.
 */
package app.ui.share;

import android.view.View;

public class AppShareClickListener implements View.OnClickListener {
    public final ShareScreen screen;
    public final String shareTarget;

    public AppShareClickListener(ShareScreen screen, String shareTarget) {
        this.screen = screen;
        this.shareTarget = shareTarget;
    }

    @Override
    public void onClick(View v) {
        for (ShareContract.Listener router: screen.listeners()){
            router.onShareToApp(shareTarget);
        }
    }
}
