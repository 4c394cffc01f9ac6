package app.base

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.MaterialToolbar

/** An activity with a top bar whose background, status bar and text colours change together. */
abstract class ToolbarActivity : AppCompatActivity() {

    var toolbar: MaterialToolbar? = null

    fun updateToolbar(toolbar: MaterialToolbar, color: Int) {
        toolbar.setBackgroundColor(color)
        window.statusBarColor = color
        // Text and icons take black on light colours and white on dark ones.
        val contrastColor = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
        toolbar.setTitleTextColor(contrastColor)
        toolbar.navigationIcon?.setTint(contrastColor)
        toolbar.overflowIcon?.setTint(contrastColor)
    }
}
