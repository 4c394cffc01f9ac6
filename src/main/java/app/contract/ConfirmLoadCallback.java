/*
 * Reacts to a Boolean confirmation by loading a list of items through BaseActivity.loadItems,
 * first getting folder access when needed. A false result does nothing in either mode.
 */
package app.contract;

import java.util.ArrayList;

import app.filedirs.FileDirItem;
import app.storage.FileUtils;
import app.storage.StorageHelper;

import ee.e;

import pd.z_2;

import qd.s_2;

/**
 * On a true result, loads the items.
 * Mode 0 first requests folder access when needed and retries with mode 1; mode 1 loads directly.
 */
public final class ConfirmLoadCallback implements e {
    public final int mode;
    public final BaseActivity loader;
    public final ArrayList items;
    public final String key;
    public final boolean reload;

    /**
     * Loader-first argument order gives mode 1, the retry form that loads directly; the
     * items-first order below gives mode 0.
     */
    public ConfirmLoadCallback(BaseActivity loader, ArrayList items, String key, boolean reload) {
        this.mode = 1;
        this.loader = loader;
        this.items = items;
        this.key = key;
        this.reload = reload;
    }

    public ConfirmLoadCallback(ArrayList items, BaseActivity loader, String key, boolean reload) {
        this.mode = 0;
        this.items = items;
        this.loader = loader;
        this.key = key;
        this.reload = reload;
    }

    @Override
    public Object invoke(Object shouldProcess) {
        kotlin.Unit unit;
        switch (mode) {
            case 0: {
                boolean bool = ((Boolean) shouldProcess).booleanValue();
                if (bool) {
                    final ArrayList items = this.items;
                    // Only the value that s_2.v0 returns for the list is checked for access, and
                    // it must be a FileDirItem.
                    FileDirItem item = (FileDirItem) s_2.v0(items);
                    final BaseActivity loader = this.loader;
                    boolean hasAccess = com.bumptech.glide.c_2.u(item, loader);
                    boolean useSaf = FileUtils.isFolderAccessRequired(loader);
                    final String key = this.key;
                    final boolean reload = this.reload;
                    // Access is requested only when FileUtils reports that folder access is
                    // required and the item check returned false. The new mode-1 callback then
                    // loads on a true result without repeating the check, so a granted request
                    // leads straight to loadItems.
                    if (useSaf && !hasAccess) {
                        loader.requestFolderAccess(StorageHelper.getFolderAccessPath(loader, items),
                                new ConfirmLoadCallback(loader, items, key, reload));
                    } else {
                        // Both modes pass false, false and the stored reload flag, so a direct
                        // load here uses the same arguments as a retried one.
                        loader.loadItems(items, key, false, false, reload);
                    }
                }
                unit = z_2.a;
                return unit;
            }
            default: {
                boolean bool = ((Boolean) shouldProcess).booleanValue();
                if (bool) {
                    this.loader.loadItems(this.items, this.key, false, false, this.reload);
                }
                unit = z_2.a;
                return unit;
            }
        }
    }
}
