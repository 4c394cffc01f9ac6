/*
 * Action that runs one of eight static Wl methods on the stored XmlPullParser and Wl target and
 * returns its result; kind selects which.
 */
package app.callbacks2;

import com.inmobi.media.Wl;

import org.xmlpull.v1.XmlPullParser;

import functions.Action;

public final class XmlWlSupplier implements Action {
    public final int kind;
    public final XmlPullParser parser;
    public final Wl target;

    public XmlWlSupplier(XmlPullParser xmlPullParser, Wl wl, int n) {
        this.kind = n;
        this.parser = xmlPullParser;
        this.target = wl;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 call g, h, a, c, b, e and f; any other kind calls d. The parser is shared
        // and stateful, so each call sees it at whatever position it has reached when invoke runs.
        switch (kind) {
            case 0:
                return Wl.g(parser, target);
            case 1:
                return Wl.h(parser, target);
            case 2:
                return Wl.a(parser, target);
            case 3:
                return Wl.c(parser, target);
            case 4:
                return Wl.b(parser, target);
            case 5:
                return Wl.e(parser, target);
            case 6:
                return Wl.f(parser, target);
            default:
                return Wl.d(parser, target);
        }
    }
}
