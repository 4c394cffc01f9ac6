/*
 * Builds a permission dialog for a path when run, and skips it if the activity is destroyed or
 * finishing.
 */
package app.contract;

import android.app.Activity;

import app.data.queries.BranchedCallback;
import app.details.DispatchTask;
import app.paths.FileDirsKt;
import app.storage.FileUtils;
import filemanager.DocumentTreePath;
import permissions.StorageAccessDialog;
import permissions.WritePermissionDialog;

/**
 * Shows a dialog for a path while the activity is still alive.
 * Mode 0 = dialog for the path's parent at its computed level, any other = dialog with a path callback.
 */
public final class FileActionRunnable implements Runnable {
    public final int mode;
    public final Activity activity;
    public final String path;

    public FileActionRunnable(Activity activity, String path, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Activity activity1 = activity;
                // Both modes check the activity first because the runnable can run after the
                // activity has started finishing; in that case it returns with no dialog.
                if (!activity1.isDestroyed() && !activity1.isFinishing()) {
                    // The level from FileUtils.getPathLevel is passed with the path to
                    // FileDirsKt.getParentPath. The dialog gets that result wrapped in
                    // DocumentTreePath, while DispatchTask(8, …) keeps the original path.
                    int level = FileUtils.getPathLevel(activity1, path);
                    new WritePermissionDialog(activity1,
                            new DocumentTreePath(FileDirsKt.getParentPath(activity1, level, path)),
                            new DispatchTask(8, activity1, path));
                    return;
                }
                return;
            }
            default: {
                Activity activity2 = activity;
                if (!activity2.isDestroyed() && !activity2.isFinishing()) {
                    // Mode 1 and any other value skip the level step and give StorageAccessDialog
                    // a BranchedCallback(10, …) with the original path.
                    new StorageAccessDialog(activity2,
                            new BranchedCallback(10, activity2, path));
                    return;
                }
                return;
            }
        }
    }
}
