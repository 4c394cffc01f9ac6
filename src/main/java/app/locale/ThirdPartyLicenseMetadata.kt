package app.locale

/**
 * Represents metadata for a third-party license.
 *
 * @property libraryName The name of the library.
 * @property offset The offset of the license in the file.
 * @property length The length of the license in the file.
 */
data class ThirdPartyLicenseMetadata(
    val libraryName: String,
    val offset: Long,
    val length: Int,
)
