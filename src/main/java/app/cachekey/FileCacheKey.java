package app.cachekey;

import java.io.File;

import cache.Cache;

/**
 * Keys a File source by its path; any other source type throws ClassCastException.
 */
public final class FileCacheKey implements CacheKeyProvider {

    public final boolean includeModified;

    public FileCacheKey(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String cacheKey(Object source, Cache cacheKey) {
        File f = (File) source;
        // Adding the modification time makes the key change whenever the file changes.
        return includeModified ? f.getPath() + ":" + f.lastModified() : f.getPath();
    }
}
