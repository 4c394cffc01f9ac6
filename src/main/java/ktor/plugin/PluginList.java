package ktor.plugin;

import java.util.ArrayList;

/**
 * Two mutable lists and an enabled flag that starts as true.
 */
public final class PluginList {
    public final ArrayList entries = new ArrayList();
    public final ArrayList keys = new ArrayList();
    public boolean enabled = true;
}
