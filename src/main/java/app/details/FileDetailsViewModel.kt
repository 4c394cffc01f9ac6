/*
 * Holds the details screen's state as LiveData: lists of all, selected, result and filtered items,
 * a string-keyed map, loading and busy flags, an optional SortOrder, selected folder strings and
 * the search query. The lists start empty, while path and query start unset.
 */
package app.details

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.filedirs.FileDirItem as FileItem
import app.sort.SortOrder
import java.util.ArrayList

class FileDetailsViewModel(context: Context) : ViewModel() {
    val fileItems = MutableLiveData<ArrayList<FileItem>>(ArrayList())
    val selectedItems = MutableLiveData<ArrayList<FileItem>>(ArrayList())
    val result = MutableLiveData<ArrayList<FileItem>>(ArrayList())
    val filterList = MutableLiveData<ArrayList<FileItem>>(ArrayList())
    val path = MutableLiveData<Map<String, List<FileItem>>>()

    val isLoading = MutableLiveData(false)
    val isBusy = MutableLiveData(false)
    val error = MutableLiveData<SortOrder?>(null)
    val selectedFolders = MutableLiveData<List<String>>(emptyList())

    val query = MutableLiveData<String?>()
}
