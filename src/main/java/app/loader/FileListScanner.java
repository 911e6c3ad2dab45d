/*
 * Lists the files of a folder under the public Pictures directory, newest first by the timestamp
 * in each name, and keeps their absolute paths. FileScanTask calls loadFolder under this scanner's
 * lock, then posts one ScanResultTask per listener to handler, and those tasks read paths.
 */
package app.loader;

import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileListScanner extends ListenerRegistry<FileListScanner.OnFilesLoadedListener> {
    public interface OnFilesLoadedListener {
        void onFilesEmpty();

        void onFilesLoaded(List<String> file);
    }

    /**
     * Null until the first load; each load clears and refills this same list object, so a list
     * already handed to a listener sees the new contents.
     */
    public List<String> paths;
    public Handler handler;
    public String folderName;
    public String separator;

    public final void loadFolder(String folder) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        try {
            // Creates the folder if it is missing. Any failure is ignored, and then list() returns
            // null and no paths are added.
            file.mkdirs();
        } catch (Exception ignored) {
        }
        if (paths == null) {
            paths = new ArrayList<>();
        } else {
            paths.clear();
        }
        ArrayList<File> files = new ArrayList<>();
        if (file.list() != null) {
            for (String name : file.list()) {
                files.add(new File(file, name));
            }
        }
        Collections.sort(files, new FileDateComparator(this));
        for (File savedFile : files) {
            paths.add(savedFile.getAbsolutePath());
        }
    }

    public FileListScanner(Handler handler, String folderName, String separator) {
        this.handler = handler;
        this.folderName = folderName;
        this.separator = separator;
    }
}
