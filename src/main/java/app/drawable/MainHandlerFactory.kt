/*
 * Each invocation builds a new Handler on the main thread's looper.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler
{
	override fun invoke() : Handler = Handler(Looper.getMainLooper())
}
