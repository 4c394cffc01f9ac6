/*
 * Maps data-binding variable ids 0 through 11 to their names in a static SparseArray that the
 * static initializer fills once; id 0 holds the catch-all name "_all", and the capacity of 12
 * equals the entry count.
 */
package app.inject;

import android.util.SparseArray;

public abstract class DataBinderIds {
    public static final SparseArray bindingNames = new SparseArray<>(12);

    static {
        bindingNames.put(0, "_all");
        bindingNames.put(1, "appItem");
        bindingNames.put(2, "appSection");
        bindingNames.put(3, "energy");
        bindingNames.put(4, "lastCalibrated");
        bindingNames.put(5, "level");
        bindingNames.put(6, "mainViewModel");
        bindingNames.put(7, "section");
        bindingNames.put(8, "sensorItem");
        bindingNames.put(9, "storage");
        bindingNames.put(10, "type");
        bindingNames.put(11, "viewModel");
    }

}
