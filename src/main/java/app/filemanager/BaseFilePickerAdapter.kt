package app.filemanager

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.files.FolderAction

/** Base of the folder picker's list adapter: the activity's resources, theme and inflater, and the action a clicked item is handed to. */
abstract class BaseFilePickerAdapter(
    @JvmField val activity: Activity,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val action: FolderAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val resources: Resources = activity.resources

    @JvmField
    val theme: Resources.Theme = activity.theme

    @JvmField
    val inflater: LayoutInflater = activity.layoutInflater
}
