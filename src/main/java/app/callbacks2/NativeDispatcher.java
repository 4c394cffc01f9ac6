/*
 * Receives an InMobiNative ad object and forwards it, with the stored target, to one of eight
 * static functions of Pc chosen by the selector. It returns whatever that function returns.
 */
package app.callbacks2;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Pc;

public final class NativeDispatcher implements ee.e {
    public final int selector;
    public final Pc target;

    public NativeDispatcher(Pc target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so an argument that is not an InMobiNative fails for
        // every selector. Selectors 0 through 6 each have their own case, and all other values
        // land on Pc.g.
        InMobiNative nativeAd = (InMobiNative) obj;
        switch (this.selector) {
            case 0:
                return Pc.c(this.target, nativeAd);
            case 1:
                return Pc.h(this.target, nativeAd);
            case 2:
                return Pc.b(this.target, nativeAd);
            case 3:
                return Pc.f(this.target, nativeAd);
            case 4:
                return Pc.e(this.target, nativeAd);
            case 5:
                return Pc.d(this.target, nativeAd);
            case 6:
                return Pc.a(this.target, nativeAd);
            default:
                return Pc.g(this.target, nativeAd);
        }
    }
}
