package com.utils.antivirustoolkit.data.models

import androidx.annotation.Keep
import serialization.ChannelType

@Keep
data class AssessmentRequest(
    @ChannelType("token") val token: String
)
