package app.details

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.FileItem
import java.util.ArrayList

class FileDetailsViewModel(context: Context) : ViewModel() {
    /**
     * The lists start empty rather than null, so observers can read them before the first load.
     */
    val items = MutableLiveData<ArrayList<FileItem>>(ArrayList())
    val selectedItems = MutableLiveData<ArrayList<FileItem>>(ArrayList())
    val result = MutableLiveData<ArrayList<FileItem>>(ArrayList())
    val history = MutableLiveData<ArrayList<String>>(ArrayList())
    val currentPath = MutableLiveData<String>()

    val isLoading = MutableLiveData(false)
    val isBusy = MutableLiveData(false)
    val error = MutableLiveData<String?>(null)
    val dismissEvent = MutableLiveData<Any>(qd.z_2.a)

    /**
     * This has no initial value. The search listener sets it on every text change.
     */
    val query = MutableLiveData<String?>()
}
