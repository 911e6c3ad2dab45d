package app.photo.frames.view.base;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds its dialog on the first show and keeps it until onDestroy.
 */
public abstract class DialogController {
    public final Context context;
    public AlertDialog dialog;

    public DialogController(Context context) {
        this.context = context;
    }

    public abstract AlertDialog.Builder build(AlertDialog.Builder builder);

    /**
     * The argument is not read; the dialog shows what it was built with.
     */
    public void show(Object data) {
        // Built only once, so later shows reuse the same dialog and button handlers.
        if (dialog == null) {
            dialog = build(new AlertDialog.Builder(context)).create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void onDestroy() {
        dismiss();
        // Cleared so that a show after onDestroy builds a new dialog instead of reusing the
        // dismissed one.
        dialog = null;
    }
}
