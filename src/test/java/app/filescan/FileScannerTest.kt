/*
 * Checks that FileScanner.collectApks walks into subfolders of a temporary folder and puts .apk
 * files in the first list and every other file in the second.
 */
package app.filescan

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileScannerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun collectApksSortsApksFromOtherFilesThroughSubfolders() {
        val root = folder.root
        File(root, "a.apk").writeText("x")
        File(root, "notes.txt").writeText("x")
        File(root, "sub").mkdirs()
        File(root, "sub/b.apk").writeText("x")
        // The test expects this upper-case extension among the others, so the match is
        // case-sensitive.
        File(root, "sub/c.APK").writeText("x")
        val apks = ArrayList<String>()
        val others = ArrayList<String>()
        FileScanner.collectApks(root, apks, others)
        assertEquals(setOf("a.apk", "b.apk"), apks.map { File(it).name }.toSet())
        assertEquals(setOf("notes.txt", "c.APK"), others.map { File(it).name }.toSet())
    }
}
