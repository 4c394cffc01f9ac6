/*
 * Tests OssLicensesParser on the app's bundled license resources and on small in-memory inputs,
 * where each index line gives an offset, a length and a library name.
 */
package app.locale

import com.utils.antivirustoolkit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.EOFException

@RunWith(RobolectricTestRunner::class)
class OssLicensesParserTest {

    @Test
    fun parsesTheAppsLicenseResources() {
        val res = RuntimeEnvironment.getApplication().resources
        val licenses = OssLicensesParser.parse(
            res.openRawResource(R.raw.third_party_license_metadata),
            res.openRawResource(R.raw.third_party_licenses)
        )
        val glide = licenses.single { it.libraryName == "com.github.bumptech.glide:glide" }
        assertEquals("http://www.apache.org/licenses/LICENSE-2.0.txt", glide.licenseContent)
        // Every entry in the bundled resources holds a link rather than a full license text.
        assertTrue(licenses.all { it.licenseContent.startsWith("http") })
    }

    @Test
    fun dropsLinesOutsideTheFormatAndKeepsOrder() {
        val index = "5:3 second\nnot a license line\n0:5 first\n"
        val licenses = OssLicensesParser.parse(index.byteInputStream(), "alphabeta".byteInputStream())
        assertEquals(listOf(ThirdPartyLicense("second", "bet"), ThirdPartyLicense("first", "alpha")), licenses)
    }

    @Test(expected = EOFException::class)
    fun offsetPastTheEndFails() {
        // Offset 20 lies beyond the 5 bytes of short, so the read runs out of input.
        OssLicensesParser.readLicense(ThirdPartyLicenseMetadata("x", 20, 2), ByteArrayInputStream("short".toByteArray()))
    }
}
