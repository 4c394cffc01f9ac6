@file:Suppress("ClassName")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.view.View
import android.widget.ImageView
import app.filedirs.FileDirItem
import app.filemanager.FilePickerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.utils.antivirustoolkit.R

/** A row binder called with (item view, adapter position); kind picks the list and item it binds. */
class a_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val item: Any?) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // A file picker row: folders get the folder icon; files get a thumbnail, with their
            // extension's icon (or the generic file icon) while it loads or when it fails.
            3 -> {
                val adapter = target as FilePickerAdapter
                val file = item as FileDirItem
                val icon = (p1 as View).findViewById<ImageView>(R.id.list_item_icon)!!
                if (file.isDirectory) {
                    icon.setImageDrawable(adapter.folderIcon)
                } else {
                    val placeholder = adapter.iconMap[file.name.substringAfterLast('.').lowercase()] ?: adapter.fileIcon
                    val options = RequestOptions()
                        .signature(file.cacheKey)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .transform(CenterCrop(), RoundedCorners(adapter.cornerRadius))
                    Glide.with(icon.context).load(file.path).apply(options).into(icon)
                }
            }
            else -> throw IllegalArgumentException("a_2 kind $kind")
        }
        return Unit
    }
}
