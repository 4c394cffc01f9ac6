/*
 * Rebuilds a bid response so each bid's templates have the auction price macro filled in. The
 * nesting of seat bids and bids stays the same. Every other bid field is copied across unchanged.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.ortb.model.BidResponse
import com.moloco.sdk.internal.ortb.model.SeatBid

/**
 * Matches the literal ${AUCTION_PRICE} token; the dollar sign and braces are escaped so they
 * aren't read as regex syntax.
 */
internal val auctionPriceRegex: Regex = "\\$\\{AUCTION_PRICE\\}".toRegex()

// Substitutes each bid's price for the ${AUCTION_PRICE} macro in its templates.
internal fun BidResponse.replaceAuctionPrice(): BidResponse {
    return BidResponse(
        seatBids = seatBids.map { seatBid ->
            SeatBid(
                bids = seatBid.bids.map { bid ->
                    Bid(
                        template = bid.template.replace(auctionPriceRegex, bid.price.toString()),
                        price = bid.price,
                        altTemplate = bid.altTemplate?.replace(auctionPriceRegex, bid.price.toString()),
                        format = bid.format,
                        id = bid.id,
                        label = bid.label,
                    )
                },
            )
        },
    )
}
