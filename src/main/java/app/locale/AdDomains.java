/*
 * Holds a fixed list of thirty HTTPS origins of advertising and analytics hosts, each written with
 * its scheme and without a path or trailing slash.
 */
package app.locale;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AdDomains {
    public static final List<String> trustedAdDomains = CollectionsKt.listOf(new String[]{"https://ads.google.com", "https://adservice.google.com", "https://pagead2.googlesyndication.com", "https://pagead2.googleadservices.com", "https://afs.googlesyndication.com", "https://googleads.g.doubleclick.net", "https://securepubads.g.doubleclick.net", "https://tpc.googlesyndication.com", "https://stats.g.doubleclick.net", "https://doubleclick.net", "https://ad.doubleclick.net", "https://static.doubleclick.net", "https://m.doubleclick.net", "https://mediavisor.doubleclick.net", "https://ads.youtube.com", "https://ads.facebook.com", "https://graph.facebook.com", "https://connect.facebook.net", "https://pixel.facebook.com", "https://an.facebook.com", "https://unityads.unity3d.com", "https://config.unityads.unity3d.com", "https://webview.unityads.unity3d.com", "https://auction.unityads.unity3d.com", "https://adserver.unityads.unity3d.com", "https://a.applovin.com", "https://d.applovin.com", "https://amazon-adsystem.com", "https://aax.amazon-adsystem.com", "https://c.amazon-adsystem.com"});
}
