/*
 * Builds a two-button alert whose positive button reports to the listener, which is expected to
 * start the ad. Cancel only closes the alert. The alert is built once on the first show and reused
 * until onDestroy.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.photo.frames.view.base.DialogController;

import com.softtexsol.photoframe.R;

/**
 * Offers a rewarded ad that unlocks the chosen frame.
 */
public class WatchAdDialog extends DialogController {
    public final WatchAdListener listener;

    public WatchAdDialog(Context context, WatchAdListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public AlertDialog.Builder build(AlertDialog.Builder builder) {
        // Cancel has a null listener, so declining leaves the frame locked and nothing else
        // happens.
        return builder.setMessage(R.string.watch_ad_message)
                .setPositiveButton(R.string.watch, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only reports the choice; loading and showing the ad, and unlocking the
                        // frame afterwards, are up to the listener.
                        listener.onWatchAdClicked();
                    }
                })
                .setNegativeButton(R.string.cancel, null);
    }

    public interface WatchAdListener {
        void onWatchAdClicked();
    }
}
