/*
 * Checks a first launch under Robolectric: it starts the activity, then reads the nav host's
 * current destination and the screen's visible text to confirm the app settled on the intro
 * screen.
 */
package com.utils.antivirustoolkit

import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartLeadsFromTheSplashToTheIntro() {
        val activity = AppStarter.launch().get()
        val destination = Navigation.findNavController(activity, R.id.hostContainer).currentDestination
        // A null destination gives a null id, so the assertion reports a mismatch instead of
        // throwing a NullPointerException.
        assertEquals(R.id.introFragment, destination?.id)
        assertTrue(AppStarter.visibleText(activity.window.decorView).contains("Antivirus"))
    }
}
