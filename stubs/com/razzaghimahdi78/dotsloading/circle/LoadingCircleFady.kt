// Stand-in for the dotsloading library's fading-circle loader, which is not served: an empty view of the same name.
package com.razzaghimahdi78.dotsloading.circle

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Where the loading dots stand; the stand-in draws nothing. */
open class LoadingCircleFady @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr)
