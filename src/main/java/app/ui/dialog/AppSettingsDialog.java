/*
 * Builds a two-button alert whose positive button hands control to the listener, while the
 * negative button only closes it. Being a DialogController, the alert is built on the first show
 * and then reused until onDestroy.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.photo.frames.view.base.DialogController;

import com.softtexsol.photoframe.R;

/**
 * Tells that a permission was denied for good and offers the app's settings.
 */
public class AppSettingsDialog extends DialogController {
    public final OnSettingsListener listener;

    public AppSettingsDialog(Context context, OnSettingsListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public AlertDialog.Builder build(AlertDialog.Builder builder) {
        // Cancel is given a null click listener, so it does nothing beyond the dismissal the alert
        // already does on any button.
        return builder.setMessage(R.string.settings_message)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only reports the click; opening the settings screen is left to the
                        // listener.
                        listener.onSettingsClicked();
                    }
                })
                .setNegativeButton(R.string.cancel, null);
    }

    public interface OnSettingsListener {
        void onSettingsClicked();
    }
}
