package scan;

/**
 * Cloud scan verdict for one app: its identity plus risk score, virus name, texts and upload flags.
 */
public final class AppInfo {
    public String packageName;
    public String md5;
    public String appName;
    public String versionName;
    public String path;
    public String signature;
    public int score;
    public String virusName;
    public String[] summary;
    public String[] category;
    public int upFlag;
    public int dpFlag;

    public AppInfo(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
    }
}
