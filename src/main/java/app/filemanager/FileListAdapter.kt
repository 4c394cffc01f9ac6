/*
 * Shows file items as rounded cards in a RecyclerView, keeps a list of checked items, and can walk
 * a folder tree to gather file paths. Binding fills each card from its FileItem, styles it by
 * whether that item is in `selected`, attaches click and long-click handlers carrying the adapter,
 * item and position, then loads an icon through Glide. collectFiles recurses through restricted,
 * document-tree or plain File storage and appends only non-folder paths to the caller's list.
 * clearSelection empties `selected`, redraws every row and reports the new count to `listener`.
 */
package app.filemanager

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import functions.ValueCallback
import app.contract.BaseActivity
import app.data.queries.BranchedCallback
import app.data.queries.SensorRepository
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import app.storage.StorageHelper
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.filedirs.FileDirItem as FileItem
import com.bumptech.glide.load.MultiTransformation as CombinedTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitionOptions
import app.util.getConfig
import filelist.FileListCallback
import com.moloco.sdk.internal.publisher.f0_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import java.io.File

class FileListAdapter(
    @JvmField val activity: BaseActivity,
    @JvmField val files: ArrayList<FileItem>,
    @JvmField val callback: (Any?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be a FileManagerDetailsFragment when set, because clearSelection casts it to that type
     * before reporting the count.
     */
    @JvmField
    var listener: FileListCallback? = null

    @JvmField
    val layoutRes = R.layout.item_file_manager_file

    /**
     * Items currently checked; onBindViewHolder tests membership with contains, so FileItem
     * equality decides which rows show as checked.
     */
    @JvmField
    val selected = ArrayList<FileItem>()

    /**
     * Depth-first walk that appends paths to result instead of returning a list; a path that is
     * not a folder is added as is, even at the top call. Example: folder A holding a.txt and .cfg
     * with showHidden false adds only A/a.txt.
     */
    fun collectFiles(path: String, result: ArrayList<String>) {
        if (!StorageHelper.isDirectory(activity, path)) {
            result.add(path)
            return
        }

        val showHidden = activity.getConfig().showHidden

        if (StorageHelper.isRestrictedPath(activity, path)) {
            StorageHelper.listRestrictedFiles(activity, path, showHidden, false, BranchedCallback(11, this, result))
        } else if (StorageHelper.isDocumentFile(activity, path)) {
            // A document folder that cannot be resolved or listed ends this branch without adding
            // anything.
            val children = StorageHelper.getDocumentFile(activity, path)?.listFiles() ?: return
            val filtered = children.filter { f ->
                showHidden || !f.name!!.startsWith(".")
            }
            for (documentFile in filtered) {
                // Children are recursed by their URI string, so the next call's isDirectory and
                // isDocumentFile checks run on a URI rather than a file system path.
                val documentPath = documentFile.uri.toString()
                collectFiles(documentPath, result)
            }
        } else {
            // File.listFiles returns null for an unreadable folder, which ends this branch with
            // nothing added.
            val children = File(path).listFiles() ?: return
            val filtered = children.filter { f ->
                showHidden || !f.name.startsWith('.')
            }
            for (file in filtered) {
                val filePath = file.absolutePath
                collectFiles(filePath, result)
            }
        }
    }

    fun clearSelection() {
        selected.clear()
        // Every row is redrawn because any of them may have been showing the checked style.
        notifyDataSetChanged()
        listener?.let { (it as FileManagerDetailsFragment).updateSelectionState(selected.size) }
    }

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AdViewHolder.
        val vh = holder as AdViewHolder
        val checkbox = vh.checkbox
        val root = vh.container

        val file = files[position]
        vh.name.setText(file.name)
        vh.size.setText(f0_2.m(file.size))

        val isChecked = selected.contains(file)
        // The checked icon and the checkbox are shown one at a time, so exactly one of them is
        // visible on each row.
        vh.checkedIcon.setVisibility(if (isChecked) View.VISIBLE else View.GONE)
        checkbox.setVisibility(if (!isChecked) View.VISIBLE else View.GONE)

        val dateText = f0_2.k(vh.date.context, "dd.MM.yyyy", file.modified, "HH:mm")
        vh.date.setText(dateText)

        root.setBackgroundResource(
            if (isChecked) R.drawable.bg_corner_12_white_stroked
            else R.drawable.bg_corner_12_white
        )

        // All three handlers get the same item and bind-time position; the last argument is 0 for
        // the card, 1 for the checked icon and 2 for the checkbox.
        root.setOnClickListener(AppCallback(this, file, position, 0))
        vh.checkedIcon.setOnClickListener(AppCallback(this, file, position, 1))
        checkbox.setOnClickListener(AppCallback(this, file, position, 2))
        root.setOnLongClickListener(AppViewHolder(this, file, position))

        // The signature ties cached images to file.cacheKey, so a different key loads a fresh
        // image.
        val requestOptions = ImageOptions()
            .signature(file.cacheKey)
            .diskCacheStrategy(CacheStrategy.RESOURCE)
            .centerCrop()
            .transform(CombinedTransformation(CropTransformation(), CornerTransformation(10)))

        val path = file.path
        var data: Any? = path
        // For an .apk the icon comes from the archive itself; sourceDir and publicSourceDir must
        // point at the file before loadIcon, or the package manager cannot read the archive's
        // resources.
        if (path.endsWith(".apk", true)) {
            val info = activity.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
            // An archive the package manager cannot parse leaves data as the plain path.
            if (info != null) {
                val appInfo = info.applicationInfo
                appInfo?.sourceDir = path
                appInfo?.publicSourceDir = path
                data = appInfo?.loadIcon(activity.packageManager)
            }
        }

        // A restricted path replaces any APK icon with the thumbnail from StorageHelper, which may
        // be null.
        if (StorageHelper.isRestrictedPath(activity, path)) {
            data = StorageHelper.getRestrictedThumbnail(activity, path)
        }

        // Falls back to the plain path when no icon or thumbnail was found.
        val model: Any = data ?: path

        // Glide.with throws for a destroyed activity, so a late bind after the screen is gone
        // skips the image load.
        if (!activity.isDestroyed) {
            val builder = com.bumptech.glide.Glide.with(activity).load(model)
            // Glide's cross-fade (DrawableCrossFadeFactory), as withCrossFade() builds it.
            val transition = ImageTransitionOptions.withCrossFade()
            builder.transition(transition)
                .apply(requestOptions)
                .into(vh.icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return AdViewHolder(view)
    }
}
