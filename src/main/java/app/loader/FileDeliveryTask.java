/*
 * Runnable that, when run, passes its one file to its one OnFileReadyListener, so a delivery can
 * be posted to a Handler and run on that thread.
 */
package app.loader;

import java.io.File;

public class FileDeliveryTask implements Runnable {
    public final FileNotifier.OnFileReadyListener callback;
    public final File file;

    @Override
    public void run() {
        callback.onFileReady(file);
    }

    public FileDeliveryTask(FileNotifier fileNotifier,
                            FileNotifier.OnFileReadyListener callback, File file) {
        this.callback = callback;
        this.file = file;
    }
}
