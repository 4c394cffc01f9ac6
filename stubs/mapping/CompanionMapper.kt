// Stand-in for the Moloco SDK: its mapping of a bid's companion-ad markup to a companion resource.
package mapping

/** Stand-in for the SDK's companion mapping; there is never a companion to map. */
object CompanionMapper {
    @JvmStatic
    fun toResource(companionAd: String): Any? = null
}
