/*
 * Carries one token, written by Gson under the JSON key "token".
 */
package com.utils.antivirustoolkit.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ChannelType

@Keep
data class AssessmentRequest(
    @ChannelType("token") val token: String
)
