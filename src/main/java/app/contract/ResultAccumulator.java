package app.contract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.filedirs.FileDirItem;

import ee.e;
import ee.g_2;

import pd.z_2;

/**
 * Records the result for one item and continues processing with the next one,
 * or clears the results and jumps to the end when the second argument is true.
 */
public final class ResultAccumulator implements g_2 {
    public final LinkedHashMap results;
    public final BaseActivity loader;
    public final ArrayList items;
    public final String key;
    public final e callback;
    public final FileDirItem item;
    public final int page;

    public ResultAccumulator(LinkedHashMap results, BaseActivity loader, ArrayList items,
                             String key, e callback, FileDirItem item, int page) {
        this.results = results;
        this.loader = loader;
        this.items = items;
        this.key = key;
        this.callback = callback;
        this.item = item;
        this.page = page;
    }

    @Override
    public Object invoke(Object num, Object shouldProcess2) {
        // The arguments must be a non-null Integer and a non-null Boolean. Otherwise the cast or
        // the unboxing throws.
        int queryType = ((Integer) num).intValue();
        boolean exists = ((Boolean) shouldProcess2).booleanValue();
        LinkedHashMap results = this.results;
        BaseActivity loader = this.loader;
        ArrayList items = this.items;
        String key = this.key;
        e callback = this.callback;
        // A true flag discards every earlier result and keeps only queryType under the empty key.
        // It then passes items.size() as the index to skip the remaining items. With 5 items,
        // processing at page 2 jumps to 5.
        if (exists) {
            results.clear();
            results.put("", Integer.valueOf(queryType));
            loader.processItems(items, key, items.size(), results, callback);
        } else {
            // Record the current path's result, then continue with the next item
            results.put(item.getPath(), Integer.valueOf(queryType));
            // Page 2 continues at 3. Results are keyed by path, so a repeated path overwrites its
            // earlier value in place.
            loader.processItems(items, key, page + 1, results, callback);
        }
        return z_2.a;
    }
}
