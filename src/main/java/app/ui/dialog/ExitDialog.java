package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.photo.frames.view.base.DialogController;

import com.softtexsol.photoframe.R;

/**
 * Asks before leaving; Exit finishes the activity that was given as the listener.
 */
public class ExitDialog extends DialogController {
    /**
     * Must be an Activity, because Exit casts it and any other ExitListener throws
     * ClassCastException there.
     */
    public final ExitListener listener;

    public ExitDialog(Context context, ExitListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public AlertDialog.Builder build(AlertDialog.Builder builder) {
        // Cancel has no handler, so it only closes the dialog and the activity stays open.
        return builder.setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) listener).finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null);
    }

    /**
     * Marker type only; the dialog acts on the activity itself.
     */
    public interface ExitListener {

    }
}
