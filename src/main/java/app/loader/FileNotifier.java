/*
 * Holds file-ready listeners together with a Handler for posting deliveries to them.
 */
package app.loader;

import android.os.Handler;

import java.io.File;

public class FileNotifier extends ListenerRegistry<FileNotifier.OnFileReadyListener> {
    public Handler handler;

    public interface OnFileReadyListener {
        void onFileReady(File file);
    }

    public FileNotifier(Handler handler) {
        this.handler = handler;
    }
}
