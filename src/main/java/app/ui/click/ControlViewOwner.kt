package app.ui.click

import androidx.media3.ui.PlayerControlView

/** The PlayerControlView that owns one of its inner settings adapters or view holders, read from the inner object's outer-instance field (this$0), which source code cannot name. */
internal val Any.controlView: PlayerControlView
    get() = javaClass.getDeclaredField("this\$0").also { it.isAccessible = true }.get(this) as PlayerControlView
