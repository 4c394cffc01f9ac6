@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.click

import android.animation.ValueAnimator
import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerControlViewLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Media3-ui's PlayerControlView and PlayerControlViewLayoutManager (and media3's TrackSelectionParameters constructor) keep these members private or protected; the copied settings and overflow click steps reach them here.
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private fun controlViewField(view: PlayerControlView, name: String) = field(PlayerControlView::class.java, name).get(view)

internal fun PlayerControlView.onFullscreenButtonClicked(v: View) {
    PlayerControlView::class.java.getDeclaredMethod("onFullscreenButtonClicked", View::class.java)
        .apply { isAccessible = true }.invoke(this, v)
}

internal fun PlayerControlView.displaySettingsWindow(adapter: RecyclerView.Adapter<*>, anchorView: View?) {
    PlayerControlView::class.java.getDeclaredMethod("displaySettingsWindow", RecyclerView.Adapter::class.java, View::class.java)
        .apply { isAccessible = true }.invoke(this, adapter, anchorView)
}

internal val PlayerControlView.settingsAdapter: RecyclerView.Adapter<*>
    get() = controlViewField(this, "settingsAdapter") as RecyclerView.Adapter<*>

internal val PlayerControlView.playbackSpeedAdapter: RecyclerView.Adapter<*>
    get() = controlViewField(this, "playbackSpeedAdapter") as RecyclerView.Adapter<*>

internal val PlayerControlView.audioTrackSelectionAdapter: RecyclerView.Adapter<*>
    get() = controlViewField(this, "audioTrackSelectionAdapter") as RecyclerView.Adapter<*>

internal val PlayerControlView.settingsWindow: PopupWindow get() = controlViewField(this, "settingsWindow") as PopupWindow

internal val PlayerControlView.settingsButton: View? get() = controlViewField(this, "settingsButton") as View?

/** The row subtitles of PlayerControlView's settings adapter (a private class, so reached through its Adapter supertype). */
@Suppress("UNCHECKED_CAST")
internal val RecyclerView.Adapter<*>.subTexts: Array<String>
    get() = field(Class.forName("androidx.media3.ui.PlayerControlView\$SettingsAdapter"), "subTexts").get(this) as Array<String>

internal val PlayerControlViewLayoutManager.overflowShowAnimator: ValueAnimator
    get() = field(Class.forName("androidx.media3.ui.PlayerControlViewLayoutManager"), "overflowShowAnimator").get(this) as ValueAnimator

internal val PlayerControlViewLayoutManager.overflowHideAnimator: ValueAnimator
    get() = field(Class.forName("androidx.media3.ui.PlayerControlViewLayoutManager"), "overflowHideAnimator").get(this) as ValueAnimator

/** TrackSelectionParameters' protected constructor from a builder, under the name ClickDispatcher imports the class as. */
internal fun h_2(builder: TrackSelectionParameters.Builder): TrackSelectionParameters =
    TrackSelectionParameters::class.java.getDeclaredConstructor(TrackSelectionParameters.Builder::class.java)
        .apply { isAccessible = true }.newInstance(builder)
