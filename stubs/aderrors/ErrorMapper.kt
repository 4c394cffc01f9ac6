// Stand-in for the Moloco SDK: its mapping of a renderer error to the error an ad-show listener receives.
package aderrors

/** Stand-in for the SDK's error mapping; it hands the error on as it is. */
object ErrorMapper {
    @JvmStatic
    fun toShowError(error: Any?): Any? = error
}
