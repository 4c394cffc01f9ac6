// Stand-in for the Mintegral SDK: the com.mbridge.msdk.config.dynamic.baseview classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.mbridge.msdk.config.dynamic.baseview

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentButton {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentFrameLayout {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentGridView {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentHorizontalScrollView {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentImageView {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentInduceClickView {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentLinearLayout {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentListView {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentRelativeLayout {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentScrollView {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ComponentTextView {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}
