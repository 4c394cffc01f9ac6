package splash

import com.utils.antivirustoolkit.ui.splash.SplashFragment

/** Runs when the splash interstitial is dismissed: the splash moves on to its pending screen. */
class SplashCallback(private val fragment: SplashFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.navigateByAction()
    }
}
