package app.cachekey;

import java.io.File;

import coil.key.Keyer;
import coil.request.Options;

/**
 * Keys a File source by its path; any other source type throws ClassCastException.
 */
public final class FileCacheKey implements Keyer {

    public final boolean includeModified;

    public FileCacheKey(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(Object source, Options cacheKey) {
        File f = (File) source;
        // Adding the modification time makes the key change whenever the file changes.
        return includeModified ? f.getPath() + ":" + f.lastModified() : f.getPath();
    }
}
