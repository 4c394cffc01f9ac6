// Stand-in for the Moloco SDK's bid response parse errors: the common base of InvalidJson and MissingRequiredFields.
package com.moloco.sdk.internal.ortb

/** Why a bid response could not be parsed. */
abstract class ChannelType
