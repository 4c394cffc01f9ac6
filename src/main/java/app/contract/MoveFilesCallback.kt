package app.contract

import app.filedirs.FileDirItem
import app.main.AdCallback
import kotlin.jvm.internal.Ref

/**
 * Continues a move once access to the destination is answered: it drops hidden files unless they
 * are shown, asks about conflicts, and then moves the files through [FileOperationLambda].
 */
class MoveFilesCallback(
    val activity: BaseActivity,
    val destination: String,
    val callback: AdCallback,
    val files: ArrayList<FileDirItem>,
    val showHidden: Boolean,
    val currentPath: String,
) : (Boolean) -> Any? {
    override fun invoke(granted: Boolean): Any? {
        if (!granted) return Unit
        val filesToMove = if (showHidden) files else ArrayList(files.filter { !it.name.startsWith(".") })
        val needMove = Ref.IntRef()
        needMove.element = filesToMove.size
        activity.processItems(
            filesToMove, destination, 0, LinkedHashMap(),
            FileOperationLambda(activity, filesToMove, destination, needMove, callback, 0),
        )
        return Unit
    }
}
