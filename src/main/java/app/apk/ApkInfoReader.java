/*
 * Fills in a SimplifiedPkgInfo, taken from the inherited field b, by parsing the APK at its
 * apkPath with PackageManager.getPackageArchiveInfo. The parse happens only while certSha1 is
 * null. After that, a() returns the cached object unchanged. It returns null when the archive
 * cannot be parsed at all.
 */
package app.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import antivirus.appcache.SimplifiedPkgInfo;
import com.moloco.sdk.acm.db.h_2;

public final class ApkInfoReader extends h_2 {
    public Context context;

    @Override
    public final SimplifiedPkgInfo a() {
        SimplifiedPkgInfo info = (SimplifiedPkgInfo) this.b;
        if (info.certSha1 == null) {
            PackageManager packageManager = context.getPackageManager();
            int flag = info.score > 300 ? 0 : PackageManager.GET_SIGNATURES;
            long timeDecrypt = System.currentTimeMillis();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(info.apkPath, flag);
            if (packageInfo == null) {
                if (flag != 0)
                    packageInfo = packageManager.getPackageArchiveInfo(info.apkPath, 0);
                if (packageInfo == null)
                    return null;
            }
            timeDecrypt = System.currentTimeMillis() - timeDecrypt;
            ApplicationInfo ai = packageInfo.applicationInfo;

            // Pointing both source paths at the archive lets getApplicationLabel load the label
            // from the APK's own resources.
            ai.sourceDir = info.apkPath;
            ai.publicSourceDir = info.apkPath;
            String appName = packageManager.getApplicationLabel(ai).toString();
            info.isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            info.versionCode = packageInfo.versionCode;
            info.versionName = packageInfo.versionName;
            info.appName = appName;
            info.packageName = packageInfo.packageName;
            info.certSha1 = packageInfo.signatures != null ? h_2.b(packageInfo.signatures[0].toByteArray()) : "";
        }
        return info;
    }

    public ApkInfoReader(Object o, int i) {
        super(o, i);
    }
}
