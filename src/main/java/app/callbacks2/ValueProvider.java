/*
 * Serves as one no-argument supplier class for thirty separate values: the selector fixed at
 * construction decides which static accessor or factory runs each time invoke is called. No target
 * object is stored, so every branch either calls a static method or builds a fresh object. The
 * result comes back as a plain Object for the caller to cast.
 */
package app.callbacks2;

import com.inmobi.media.Pe;
import com.inmobi.media.Tc;
import com.inmobi.media.To;
import com.inmobi.media.Vo;
import com.inmobi.media.W9;
import com.inmobi.media.Xg;
import com.inmobi.media.Xi;
import com.inmobi.media.e;
import com.inmobi.media.eh;
import com.inmobi.media.ej;
import com.inmobi.media.fk;
import com.inmobi.media.n4_2;
import com.inmobi.media.nk;
import com.inmobi.media.o9_2;
import com.inmobi.media.pi;
import com.inmobi.media.r6_2;
import com.inmobi.media.s6_2;

import java.util.LinkedHashMap;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

public final class ValueProvider implements ee.a_2 {
    /**
     * Values 0 through 28 each select a named case, and any other value, including a negative one,
     * reaches the default.
     */
    public final int selector;

    public ValueProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Pe.g();
            case 1:
                return Pe.h();
            case 2:
                return Tc.a();
            case 3:
                return To.a();
            case 4:
                return Vo.a();
            case 5:
                return W9.b();
            case 6:
                return Xg.a();
            case 7:
                return Xg.f();
            case 8:
                return Xi.a();
            case 9:
                return e.a();
            case 10:
                return eh.c();
            case 11:
                return ej.a();
            case 12:
                return ej.b();
            case 13:
                return fk.a();
            case 14:
                return n4_2.a();
            case 15:
                return nk.c();
            case 16:
                return o9_2.a();
            case 17:
                return o9_2.c();
            case 18:
                return pi.f();
            case 19:
                return pi.y();
            case 20:
                return pi.A();
            case 21:
                return r6_2.a();
            case 22:
                return s6_2.a();
            case 23:
                return s6_2.c();
            case 24:
                return s6_2.e();
            case 25:
                return s6_2.b();
            case 26:
                return s6_2.d();
            case 27:
                return s6_2.f();
            case 28:
                // Builds a Ktor simple logger under the name of the client SaveBody plugin each
                // time this case runs.
                return KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.SaveBody");
            default:
                // The default creates a new, empty, insertion-ordered map on every call, so no two
                // callers receive the same instance.
                return new LinkedHashMap();
        }
    }
}
