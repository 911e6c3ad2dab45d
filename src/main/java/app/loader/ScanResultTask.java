/*
 * Reports the latest scan to one listener when run on the scanner's Handler. A null or empty paths
 * list calls onFilesEmpty; otherwise the shared list itself goes to onFilesLoaded.
 */
package app.loader;

public class ScanResultTask implements Runnable {
    public final FileListScanner fileScanner;
    public final FileListScanner.OnFilesLoadedListener listener;

    @Override
    public void run() {
        if (fileScanner.paths == null || fileScanner.paths.isEmpty()) {
            listener.onFilesEmpty();
        } else {
            listener.onFilesLoaded(fileScanner.paths);
        }
    }

    public ScanResultTask(FileListScanner fileScanner,
                          FileListScanner.OnFilesLoadedListener listener) {
        this.fileScanner = fileScanner;
        this.listener = listener;
    }
}
