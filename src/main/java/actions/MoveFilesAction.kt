package actions

import app.filedirs.FileDirItem
import app.util.AppInitializer
import filemanager.FileMover

/** Moves the items to [destination] one by one with root `mv` commands, then tells [callback] whether any moved. */
class MoveFilesAction(
    successes: Int,
    items: ArrayList<FileDirItem>,
    callback: androidx.room.b_2,
    mover: FileMover,
    destination: String
) {
    init {
        AppInitializer.runInBackground {
            var moved = successes
            for (item in items) {
                val command = "mv \"${item.path}\" \"$destination\""
                if (Runtime.getRuntime().exec(arrayOf("su", "-c", command)).waitFor() == 0) {
                    moved++
                }
            }
            mover.activity.runOnUiThread { callback(moved > 0) }
        }
    }
}
