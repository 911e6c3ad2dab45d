/*
 * Sorts files newest first by the millisecond timestamp each name begins with, taken from the
 * characters before the scanner's separator.
 */
package app.loader;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

public class FileDateComparator implements Comparator<File> {
    public final FileListScanner scanner;

    @Override
    public int compare(File f1, File f2) {
        long lastModifiedF1;
        long lastModifiedF2;
        // Each name must start with a number followed by the separator, or substring or parseLong
        // throws. Comparing f2's date to f1's reverses the natural order: with prefixes 100 and
        // 200, compare(100-file, 200-file) gives 1, so the 200 file sorts first.
        lastModifiedF2 = Long.parseLong(
                f2.getName().substring(
                        0,
                        f2.getName().indexOf(scanner.separator))
        );
        lastModifiedF1 = Long.parseLong(
                f1.getName().substring(
                        0,
                        f1.getName().indexOf(scanner.separator))
        );

        Date date1 = new Date(lastModifiedF2);
        Date date2 = new Date(lastModifiedF1);

        // descending order
        return date1.compareTo(date2);
    }

    public FileDateComparator(FileListScanner fileListScanner) {
        this.scanner = fileListScanner;
    }
}
