package app.contract

/** Runs on the UI thread after a scan: kind 1 reports that the junk lists are filled, kind 0 the media lists. */
class UiUpdateRunnable(val activity: BaseActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.filesLoadedListener?.invoke(kind == 1)
    }
}
