/*
 * Walks a file or a directory tree and sorts every file it finds into two lists of absolute paths:
 * one for names ending in .apk and one for all other files. The class also holds two pairs of
 * label strings.
 */
package app.filescan;

import java.io.File;
import java.util.ArrayList;

public abstract class FileScanner {
    public static final String[] labelsPrimary = {"良性", "Android.Benign"};
    public static final String[] labelsFallback = {"正常", "Benign"};

    /**
     * Recursion goes only into subdirectories. The .apk test is case-sensitive, so "A.APK" is
     * added to regularFiles, and a lone file argument is classified directly without listing
     * anything.
     */
    public static void collectApks(File file, ArrayList<String> apkFiles, ArrayList<String> regularFiles) {
        file.toString();
        file.exists();
        file.isDirectory();
        file.isFile();
        if (file.isFile()) {
            if (file.getPath().endsWith(".apk")) {
                apkFiles.add(file.getAbsolutePath());
                return;
            } else {
                regularFiles.add(file.getAbsolutePath());
                return;
            }
        }
        // A directory that is empty or cannot be listed adds nothing, and so does a path that does
        // not exist, because listFiles returns null for it.
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.isDirectory()) {
                    collectApks(f, apkFiles, regularFiles);
                }
                if (f.isFile()) {
                    if (f.getPath().endsWith(".apk")) {
                        apkFiles.add(f.getAbsolutePath());
                    } else {
                        regularFiles.add(f.getAbsolutePath());
                    }
                }
            }
        }
    }
}
