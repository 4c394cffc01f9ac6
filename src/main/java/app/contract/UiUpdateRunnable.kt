package app.contract

import app.types.CountState
import com.utils.antivirustoolkit.ui.MainActivity

/** Runs on the UI thread after a scan: kind 1 reports that the junk lists are filled, kind 0 the media lists. */
class UiUpdateRunnable(val activity: BaseActivity, val kind: Int) : Runnable {
    override fun run() {
        // The media lists go to the file manager's screens, keyed by category ("images" is IMAGES).
        if (kind == 0) {
            (activity as? MainActivity)?.viewModel?.resultLiveData?.value =
                HashMap(activity.mediaFiles.entries.associate { CountState.valueOf((it.key as String).uppercase()) to ArrayList(it.value) })
        }
        // The junk lists go to the junk screens, keyed by JunkType; the lists themselves are shared.
        if (kind == 1) (activity as? MainActivity)?.viewModel?.scoreLiveData?.value = LinkedHashMap(activity.junkFiles)
        activity.filesLoadedListener?.invoke(kind == 1)
    }
}
