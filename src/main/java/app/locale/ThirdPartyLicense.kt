package app.locale

/**
 * Represents a third-party library license.
 * @property libraryName The name of the library.
 * @property licenseContent The content of the license.
 */
data class ThirdPartyLicense(
    val libraryName: String,
    val licenseContent: String,
)
