/*
 * Worker job that rescans the scanner's folder, with a dot added before its name. It holds the
 * scanner's lock so scans don't overlap, then posts one ScanResultTask per registered listener to
 * the scanner's Handler.
 */
package app.loader;

public class FileScanTask implements Runnable {
    public final FileListScanner fileScanner;

    @Override
    public void run() {
        synchronized (fileScanner) {
            fileScanner.loadFolder("." + fileScanner.folderName);
            for (FileListScanner.OnFilesLoadedListener listener : fileScanner.getListeners()) {
                fileScanner.handler.post(new ScanResultTask(
                        fileScanner, listener));
            }
        }
    }

    public FileScanTask(FileListScanner fileListScanner) {
        this.fileScanner = fileListScanner;
    }
}
