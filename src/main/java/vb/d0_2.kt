package vb

/** The stateless callback (kind 5) the junk details list is built with; JunkDetailsAdapter only keeps it. */
class d0_2(@JvmField val kind: Int)
