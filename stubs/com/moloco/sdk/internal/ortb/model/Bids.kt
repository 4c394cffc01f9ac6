// Stand-in for the Moloco SDK's OpenRTB bid response model.
package com.moloco.sdk.internal.ortb.model

/** A bid response: the seats that bid. */
data class BidResponse(val seatBids: List<SeatBid>)

/** One seat's bids. */
data class SeatBid(val bids: List<Bid>)

/** One bid: the ad markup template and its price. */
data class Bid(
    val template: String,
    val price: Float,
    val altTemplate: String? = null,
    val format: String? = null,
    val id: String? = null,
    val label: String? = null,
    val ext: BidExt? = null,
)

/** A bid's extensions. */
data class BidExt(val companionAd: String? = null)
