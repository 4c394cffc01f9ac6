/*
 * Shows a file path as a horizontal, scrollable row of clickable crumbs. setBreadcrumb rebuilds
 * the row in container, tags each crumb with a FileDirItem for its cumulative path, and activates
 * the crumb that matches currentPath; clicks report the segment index to listener. requestLayout
 * sets needsLayout, and while it is set scrollToCurrent only sets scrollPending; onLayout clears
 * both and performs the scroll. onLayout and onScrollChanged both shift the first crumb.
 */
package com.alnero.filemanager.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.breadcrumbs.BreadcrumbListener
import app.filedirs.FileDirItem
import app.helpers.CollectionUtil
import app.storage.StorageHelper
import app.util.AppInitializer
import app.util.onGlobalLayout
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R

class Breadcrumbs(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {
    /**
     * Sole child of the scroll view; its children are the crumbs in path order.
     */
    val container = LinearLayout(context)
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val accentColor = CollectionUtil.accentFor(context)

    /**
     * Set at construction and by each requestLayout; cleared only in onLayout.
     */
    private var needsLayout = true
    private var scrollPending = false
    /**
     * Left coordinate from the latest onLayout, subtracted from scrollX in translateFirstChild.
     */
    var lastLeft = 0
    private var initialScroll = true

    /**
     * Compared with crumb paths after trailing slashes are trimmed, so "/a/b" and "/a/b/" match.
     */
    var currentPath = ""

    var listener: BreadcrumbListener? = null

    init {
        resources.getDimension(R.dimen.bigger_text_size)

        isHorizontalScrollBarEnabled = false

        container.orientation = LinearLayout.HORIZONTAL
        // The container takes this view's top, end and bottom padding, and the scroll view's own
        // padding is then zeroed so it is not applied twice.
        container.setPaddingRelative(0, paddingTop, paddingEnd, paddingBottom)

        setPaddingRelative(0, 0, 0, 0)
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))

        onGlobalLayout { requestLayout() }
    }

    private fun getTextColorStateList(): ColorStateList {
        val states = arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf())
        val colors = intArrayOf(accentColor, e.f(0.6f, accentColor))
        return ColorStateList(states, colors)
    }

    // Keeps the first crumb pinned to the left edge while scrolling
    private fun translateFirstChild(scrollX: Int) {
        // With lastLeft 0 and scrollX 150, the first crumb gets translationX 150, which exactly
        // cancels the scroll.
        if (scrollX > lastLeft) {
            val x = scrollX - lastLeft
            if (container.childCount > 0) {
                val firstChild = container.getChildAt(0)
                firstChild.translationX = x.toFloat()
                ViewCompat.setTranslationZ(firstChild, translationZ)
            }
        } else if (container.childCount > 0) {
            container.getChildAt(0).translationX = 0f
        }
    }

    fun scrollToCurrent() {
        if (needsLayout) {
            scrollPending = true
        } else {
            // Falls back to the last crumb when no tag's path matches.
            var currView = container.childCount - 1
            for (i in 0 until container.childCount) {
                val tag = container.getChildAt(i).tag as? FileDirItem
                if (tag?.path?.trimEnd('/') == currentPath.trimEnd('/')) {
                    currView = i
                    break
                }
            }
            val scrollToView = container.getChildAt(currView)
            // LTR aligns the crumb's left edge with the container's start padding; RTL aligns its
            // right edge with the viewport's right side, so right 500, width 400 and paddingStart
            // 16 give 116.
            val scrollX =
                if (layoutDirection == LAYOUT_DIRECTION_LTR)
                    scrollToView.left - container.paddingStart
                else
                    scrollToView.right - width + container.paddingStart
            // Jumps on the first scroll or while hidden; animates only otherwise.
            if (initialScroll || !isShown) scrollTo(scrollX, 0) else smoothScrollTo(scrollX, 0)
            initialScroll = false
        }
    }

    val itemCount: Int
        get() = container.childCount

    val lastItem: FileDirItem
        get() {
            val index = itemCount - 1
            val view = container.getChildAt(index)
            return view.tag as FileDirItem
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Cleared before the pending scroll runs, so scrollToCurrent performs it instead of
        // deferring again.
        needsLayout = false
        if (scrollPending) {
            scrollToCurrent()
            scrollPending = false
        }
        lastLeft = left
        translateFirstChild(scrollX)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only AT_MOST and UNSPECIFIED heights are replaced, by breadcrumbs_layout_height capped
        // at an AT_MOST limit: a 40 px limit against a 48 px dimension measures exactly 40, and
        // UNSPECIFIED measures exactly 48.
        val heightIsAny = heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED
        val measureSpec =
            if (heightIsAny) {
                val suggestedMinimumHeight = context.resources
                    .getDimensionPixelSize(R.dimen.breadcrumbs_layout_height)

                val height =
                    if (heightMode == MeasureSpec.AT_MOST &&
                        suggestedMinimumHeight > MeasureSpec.getSize(heightMeasureSpec)
                    ) {
                        MeasureSpec.getSize(heightMeasureSpec)
                    } else {
                        suggestedMinimumHeight
                    }
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        super.onMeasure(widthMeasureSpec, measureSpec)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        translateFirstChild(l)
    }

    override fun requestLayout() {
        needsLayout = true
        super.requestLayout()
    }

    fun setBreadcrumb(fullPath: String) {
        currentPath = fullPath
        val basePath = AppInitializer.getBasePath(context, fullPath)
        val relativePath = StorageHelper.getRelativePath(context, fullPath)
        container.removeAllViews()
        // Drops empty segments left by a trailing slash; other empty segments are skipped below.
        val crumbs = relativePath.split("/").dropLastWhile { it.isEmpty() }
        var currPath = basePath

        // Segment 0 keeps basePath and each later one appends itself, so basePath "/root" and
        // relativePath "R/a/b" give "/root/", "/root/a/" and "/root/a/b/".
        crumbs.forEachIndexed { index, value ->
            var currTitle = value
            if (index > 0) {
                currPath += "$currTitle/"
            }
            // Skipped segments get no crumb, but the indexes reported to listener are segment
            // indexes, so they still count them.
            if (currTitle.isEmpty()) return@forEachIndexed
            currPath = "${currPath.trimEnd('/')}/"
            val fileDirItem = FileDirItem(path = currPath, name = currTitle, isDirectory = true)
            val isSelected = index > 0
            // The first added crumb uses the first-crumb layout, with transparent backgrounds and
            // a click on its text; later ones use the other layout, a "> " prefix and a click on
            // the whole view.
            if (container.childCount == 0) {
                val spForView = inflater.inflate(R.layout.item_breadcrumb_first, container, false)
                spForView.isActivated = currPath.trimEnd('/') == currentPath.trimEnd('/')
                spForView.findViewById<TextView>(R.id.breadcrumb_text)!!.text = value
                spForView.findViewById<TextView>(R.id.breadcrumb_text)!!
                    .setBackgroundColor(spForView.resources.getColor(android.R.color.transparent))
                spForView.setBackgroundColor(spForView.resources.getColor(android.R.color.transparent))
                container.addView(spForView)
                spForView.findViewById<TextView>(R.id.breadcrumb_text)!!.setOnClickListener {
                    listener?.onBreadcrumbClick(index)
                }
                spForView.tag = fileDirItem
            } else {
                val fdView = inflater.inflate(R.layout.item_breadcrumb, container, false)
                currTitle = if (isSelected) "> $currTitle" else currTitle

                fdView.isActivated = currPath.trimEnd('/') == currentPath.trimEnd('/')
                fdView.findViewById<TextView>(R.id.breadcrumb_text)!!.text = currTitle
                container.addView(fdView)
                fdView.setOnClickListener {
                    listener!!.onBreadcrumbClick(index)
                }
                fdView.tag = fileDirItem
            }
            // While needsLayout is set this only sets scrollPending, which defers the scroll to
            // onLayout.
            scrollToCurrent()
        }
    }

    fun setShownInDialog(isDialog: Boolean) {}
}
