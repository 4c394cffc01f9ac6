package app.locale

import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.InputStream

/**
 * Parser for OSS (Open Source Software) licenses.
 *
 * This object provides functionality to parse OSS licenses from a given file index and licenses file.
 */
object OssLicensesParser {
    /**
     * The regular expression pattern used to match the license metadata in the file index.
     *
     * The pattern is in the format `offset:length library_name`, where:
     * - `offset` is the offset of the license in the licenses file.
     * - `length` is the length of the license in the licenses file.
     * - `library_name` is the name of the library.
     */
    private val pattern = Regex("^(?<offset>\\d+):(?<length>\\d+) (?<libraryName>.+)$")

    /**
     * Parses the third-party licenses from the given file index and licenses file.
     *
     * This function reads the file index to get the metadata for each license, and then reads the licenses
     * file to extract the actual license content.
     *
     * @param fileIndex The input stream of the file index.
     * @param licensesFile The input stream of the licenses file.
     * @return A list of third-party licenses.
     */
    fun parse(fileIndex: InputStream, licensesFile: InputStream): ArrayList<ThirdPartyLicense> {
        // Read the licenses file into a byte array.
        val licenses: ByteArray = licensesFile.readBytes()

        // Read the file index and parse the metadata for each license.
        val thirdPartyLicenses = fileIndex
            .bufferedReader().use { bufferedReader ->
                bufferedReader
                    .lineSequence()      // Read all lines from the buffered reader
                    .mapNotNull { it.getLicenseMetadata() }
                    .toList()
            }
            .mapTo(ArrayList<ThirdPartyLicense>()) {
                // Create a new input stream for each license.
                ByteArrayInputStream(licenses).use { inputStream ->
                    readLicense(it, inputStream)
                }
            }

        // Licenses keep the order of their lines in the index.
        return thirdPartyLicenses
    }

    /**
     * Lines that don't match the pattern return null and are dropped. A length beyond Int range
     * makes toInt() throw.
     */
    private fun String.getLicenseMetadata(): ThirdPartyLicenseMetadata? {
        pattern.find(this)?.let {
            return ThirdPartyLicenseMetadata(
                it.groups["libraryName"]!!.value,
                it.groups["offset"]!!.value.toLong(),
                it.groups["length"]!!.value.toInt()
            )
        }
        return null
    }

    /**
     * The offset counts from byte 0, so the stream must be positioned at its start.
     */
    fun readLicense(metadata: ThirdPartyLicenseMetadata, licenses: ByteArrayInputStream): ThirdPartyLicense {
        val length = metadata.length
        var offset = metadata.offset
        // Skip to the license, reading single bytes when skip() makes no progress.
        while (offset > 0L) {
            val skipped = licenses.skip(offset)
            // Reading one byte both advances the stream and detects its end, which a zero from
            // skip() cannot tell apart.
            if (skipped <= 0L) {
                if (licenses.read() == -1) throw EOFException("Reached end of stream before skipping ${metadata.offset} bytes")
                offset--
                continue
            }
            offset -= skipped
        }

        // Create a new byte array with the length of the license.
        var bytes = ByteArray(length)
        var byteOffset = 0
        while (byteOffset < length) {
            // read may return fewer bytes than requested, so this loops until length bytes arrive
            // or the stream ends.
            val bytesRead = licenses.read(bytes, byteOffset, length - byteOffset)
            if (bytesRead == -1) {
                break
            }
            byteOffset += bytesRead
        }
        if (byteOffset != length) {
            // Handle premature end of stream
            bytes = bytes.copyOf(byteOffset)
        }
        // A truncated license throws instead of returning partial text; for example, length 100
        // with only 60 bytes left fails.
        if (bytes.size != length) throw EOFException()
        // Decodes as UTF-8, and invalid sequences become replacement characters.
        return ThirdPartyLicense(metadata.libraryName, bytes.decodeToString())
    }
}
