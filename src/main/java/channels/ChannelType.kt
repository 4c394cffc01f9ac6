package channels

/** Marks the antivirus progress screen as the receiver of the scan's progress and results. */
interface ChannelType
