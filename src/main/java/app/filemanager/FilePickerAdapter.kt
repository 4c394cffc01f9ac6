/*
 * Binds FileDirItem rows for a file picker, supplies the fast scroller's popup text, and cancels
 * Glide loads when rows are recycled. Construction reads grid mode, corner radius, and date and
 * time formats from config, prepares folder and generic file drawables, and fills iconMap with one
 * drawable per known extension. Binding runs a callable built from this adapter and the item on
 * the row view, then attaches click and long-click handlers and stores the holder in the view's
 * tag. onChange picks the popup text from the bits in FileDirItem.sortFlags, with a fixed priority
 * between them.
 */
package app.filemanager

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.Checks
import app.executor.MainThreadExecutor
import app.filedirs.FileDirItem
import app.files.FolderAction
import app.bytes.ByteFormatter
import app.observe.ClickDispatcher
import app.storage.StorageHelper
import app.util2.AndroidUtils
import app.util.getConfig
import com.moloco.sdk.internal.publisher.f0_2
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.utils.antivirustoolkit.R
import java.util.Locale

class FilePickerAdapter(
    activity: Activity,
    @JvmField val items: List<FileDirItem>,
    recyclerView: RecyclerView,
    action: FolderAction
) : BaseFilePickerAdapter(activity, recyclerView, action), RecyclerViewFastScroller.OnPopupTextUpdate {

    /**
     * Keyed by lowercase extension without the dot; the empty map is replaced with a filled one in
     * init.
     */
    @JvmField
    var iconMap = HashMap<String, Drawable>()

    @JvmField
    val isGrid = StorageHelper.isGridView(activity)

    @JvmField
    val cornerRadius = resources.getDimension(R.dimen.rounded_corner_radius_small).toInt()

    @JvmField
    val dateFormat = activity.getConfig().getDateFormat()

    /**
     * A stored use_24_hour_format preference wins; without one the system 24-hour setting decides.
     * true gives "HH:mm" (14:05), false gives "hh:mm a" (02:05 PM).
     */
    @JvmField
    val timeFormat = activity.getConfig().let { config ->
        if ((config.prefs as SharedPreferences)
                .getBoolean("use_24_hour_format", DateFormat.is24HourFormat(config.context as Context))
        ) "HH:mm"
        else "hh:mm a"
    }

    @JvmField
    val folderIcon = ByteFormatter.getThemedDrawable(resources, R.drawable.ic_folder_vector, theme).apply {
        // Alpha 180 of 255 leaves the folder icon about 70% opaque.
        alpha = 180
    }

    @JvmField
    val fileIcon = resources.getDrawable(R.drawable.ic_file_generic)

    init {
        val ctx: Context = this.activity
        MainThreadExecutor
        val icons = HashMap<String, Drawable>()
        // Forty entries with lowercase keys; doc and docx, htm and html, and jpg and jpeg share
        // the same drawable resource.
        val iconResources = HashMap<String, Int>().apply {
            setIconOverride("aep", R.drawable.ic_file_aep)
            setIconOverride("ai", R.drawable.ic_file_ai)
            setIconOverride("avi", R.drawable.ic_file_avi)
            setIconOverride("css", R.drawable.ic_file_css)
            setIconOverride("csv", R.drawable.ic_file_csv)
            setIconOverride("dbf", R.drawable.ic_file_dbf)
            setIconOverride("doc", R.drawable.ic_file_doc)
            setIconOverride("docx", R.drawable.ic_file_doc)
            setIconOverride("dwg", R.drawable.ic_file_dwg)
            setIconOverride("exe", R.drawable.ic_file_exe)
            setIconOverride("fla", R.drawable.ic_file_fla)
            setIconOverride("flv", R.drawable.ic_file_flv)
            setIconOverride("htm", R.drawable.ic_file_html)
            setIconOverride("html", R.drawable.ic_file_html)
            setIconOverride("ics", R.drawable.ic_file_ics)
            setIconOverride("indd", R.drawable.ic_file_indd)
            setIconOverride("iso", R.drawable.ic_file_iso)
            setIconOverride("jpg", R.drawable.ic_file_jpg)
            setIconOverride("jpeg", R.drawable.ic_file_jpg)
            setIconOverride("js", R.drawable.ic_file_js)
            setIconOverride("json", R.drawable.ic_file_json)
            setIconOverride("m4a", R.drawable.ic_file_m4a)
            setIconOverride("mp3", R.drawable.ic_file_mp3)
            setIconOverride("mp4", R.drawable.ic_file_mp4)
            setIconOverride("ogg", R.drawable.ic_file_ogg)
            setIconOverride("pdf", R.drawable.ic_file_pdf)
            setIconOverride("plproj", R.drawable.ic_file_plproj)
            setIconOverride("prproj", R.drawable.ic_file_prproj)
            setIconOverride("psd", R.drawable.ic_file_psd)
            setIconOverride("rtf", R.drawable.ic_file_rtf)
            setIconOverride("sesx", R.drawable.ic_file_sesx)
            setIconOverride("sql", R.drawable.ic_file_sql)
            setIconOverride("svg", R.drawable.ic_file_svg)
            setIconOverride("txt", R.drawable.ic_file_txt)
            setIconOverride("vcf", R.drawable.ic_file_vcf)
            setIconOverride("wav", R.drawable.ic_file_wav)
            setIconOverride("wmv", R.drawable.ic_file_wmv)
            setIconOverride("xls", R.drawable.ic_file_xls)
            setIconOverride("xml", R.drawable.ic_file_xml)
            setIconOverride("zip", R.drawable.ic_file_zip)
        }
        // Every resource id is turned into a Drawable during construction.
        for ((extension, drawableRes) in iconResources) {
            icons[extension] = ctx.resources.getDrawable(drawableRes)
        }
        iconMap = icons
        AndroidUtils.initialize(activity)
    }

    /**
     * put replaces any earlier value, so an extension listed twice keeps its last drawable.
     */
    private fun MutableMap<String, Int>.setIconOverride(extension: String, drawableRes: Int) =
        put(extension, drawableRes)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FilePickerViewHolder
        val file = items[position]
        val bindItem = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a_2(
            3, this, file
        )
        val itemView = viewHolder.itemView
        // Uses the holder's current adapter position rather than the position passed to this bind
        // call.
        bindItem(itemView, viewHolder.adapterPosition)
        itemView.setOnClickListener(ClickDispatcher(15, viewHolder, file))
        itemView.setOnLongClickListener(FileLongClickListener(viewHolder, file))
        // The tag lets code that only has the row view get back to its holder.
        viewHolder.itemView.tag = viewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FilePickerViewHolder(this, inflater.inflate(R.layout.item_filepicker_list, parent, false))

    /**
     * Bits are tested in order, so size (4) wins over date (2), which wins over 0x10, and name is
     * the fallback. Example: sortFlags 6 has bit 4 set, so the popup shows f0_2.m of the size. A
     * position outside the list gives "".
     */
    override fun onChange(position: Int): CharSequence {
        val file = items.getOrNull(position) ?: return ""
        val sorting = FileDirItem.sortFlags
        return when {
            sorting and 4 != 0 -> f0_2.m(file.size)
            sorting and 2 != 0 -> f0_2.k(activity, dateFormat, file.modified, timeFormat)
            // Lowercases with the default locale, so case mapping follows the device language.
            sorting and 0x10 != 0 -> file.getDisplayName().lowercase(Locale.getDefault())
            else -> file.name
        } ?: ""
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as FilePickerViewHolder
        super.onViewRecycled(viewHolder)
        activity.apply {
            // Skipped once the activity is destroyed or finishing, since Glide cannot be started
            // for it then.
            if (!isDestroyed && !isFinishing) {
                val ctx = applicationContext
                Checks.checkNotNull(
                    ctx,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                )
                // !! requires every picker row layout to contain list_item_icon.
                val iconView = viewHolder.itemView.findViewById<View>(R.id.list_item_icon)!!
                // Clearing the icon view cancels any pending Glide load, so a recycled row cannot
                // later receive another item's image.
                com.bumptech.glide.Glide.with(ctx).clear(iconView)
            }
        }
    }
}
