package appcontext

import android.content.Context

/** Keeps the application context that the ad services are built with. */
object ContextProvider {
    private var context: Context? = null

    /** Stores the given context's application context when one is given, then returns the stored one. */
    @JvmStatic
    fun getContext(context: Context?): Context {
        if (context != null) this.context = context.applicationContext
        return this.context!!
    }
}
