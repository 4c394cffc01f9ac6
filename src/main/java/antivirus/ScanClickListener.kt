package antivirus

import android.view.View
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.AntivirusFragment

/** Click listener for the antivirus screen: [index] 0 is the demo footer button, 1 the quick scan and 2 the full ("deep") scan. */
class ScanClickListener(val fragment: AntivirusFragment, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> (fragment.activity as MainActivity?)?.navigateToPermissionIntro()
            1 -> fragment.navigateToProgress("quick")
            else -> fragment.navigateToProgress("deep")
        }
    }
}
