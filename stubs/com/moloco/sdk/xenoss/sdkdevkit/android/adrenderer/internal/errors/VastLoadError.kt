// Stand-in for the Moloco SDK's VAST load errors.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

/** Why a VAST ad did not load. */
enum class VastLoadError {
    VAST_AD_LOAD_INTERNAL_TIMEOUT_ERROR,
}
