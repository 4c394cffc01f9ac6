package com.utils.antivirustoolkit

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: starts the app, prints the visible text of the screen it reaches and saves it as target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val root = AppStarter.launch().get().window.decorView
        println("Visible text:")
        AppStarter.visibleText(root).forEach { println("  $it") }
        val png = File("target/start.png")
        AppStarter.savePng(root, png)
        println("Screen saved to ${png.absolutePath}")
    }
}
