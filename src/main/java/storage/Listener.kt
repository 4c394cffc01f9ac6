package storage

import functions.ValueCallback

/** Result handler of the protected-folder lock dialog: hands the success flag to [callback] ([kind] tags the caller). */
class Listener(val callback: ValueCallback, val kind: Int) : (String, Int, Boolean) -> Unit {
    override fun invoke(hash: String, type: Int, success: Boolean) {
        callback.invoke(success)
    }
}
