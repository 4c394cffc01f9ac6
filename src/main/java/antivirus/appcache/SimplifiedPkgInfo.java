/*
 * Plain mutable holder for one package's identity and version details, with public fields set
 * directly by callers. toString lists the system flag, version, path, name, package, MD5 and
 * certificate hash in that order; score is not part of the text.
 */
package antivirus.appcache;

import app.bytes.ByteFormatter;

public final class SimplifiedPkgInfo {
    public String apkPath;
    public String appName;
    public String certSha1;
    public boolean isSystemApp;
    public String md5;
    public String packageName;
    public float score;
    public int versionCode;
    public String versionName;

    @Override
    public final String toString() {
        // Fields are appended in a fixed order, with single quotes around each string value.
        StringBuilder sb = ByteFormatter.startBuilder("SimplifiedPkgInfo{, isSystemAp=");
        sb.append(this.isSystemApp);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName='");
        sb.append(this.versionName);
        sb.append("', apkPath='");
        sb.append(this.apkPath);
        sb.append("', appName='");
        sb.append(this.appName);
        sb.append("', packageName='");
        sb.append(this.packageName);
        sb.append("', md5='");
        sb.append(this.md5);
        sb.append("', certSha1='");
        sb.append(this.certSha1);
        sb.append("'}");
        return sb.toString();
    }
}
