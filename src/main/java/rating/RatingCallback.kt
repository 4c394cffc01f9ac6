package rating

/** Receiver of a rating view's changes; the rating view only keeps it. */
interface RatingCallback
