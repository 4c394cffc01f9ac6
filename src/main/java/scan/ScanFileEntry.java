package scan;

/**
 * One installed app or apk file queued for a cloud scan.
 */
public final class ScanFileEntry {
    public String packageName;
    public String md5;
    public String appName;
    public String versionName;
    public String path;
    public String signature;
}
