/*
 * Routes a tap on the about screen by index: the back button goes through the activity, rows 1, 4
 * and 5 navigate to in-app screens, and rows 2 and 3 open links held in string resources.
 */
package app.about

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.about.AboutFragment

/** Click listener for the about screen; [index] 0 is the back button and 1 to 5 are the rows from top to bottom. */
class AboutClickListener(val fragment: AboutFragment, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            // Needs the fragment attached to a MainActivity; the non-null cast throws otherwise.
            0 -> (fragment.activity as MainActivity).onBackPressed()
            1 -> fragment.findNavController().navigate(R.id.policyFragment)
            2 -> openLink(R.string.link_terms_of_use)
            3 -> openLink(R.string.link_trust_look)
            4 -> fragment.findNavController().navigate(R.id.licenseSdkFragment)
            else -> fragment.findNavController().navigate(R.id.aboutDataSettingsFragment)
        }
    }

    private fun openLink(linkId: Int) {
        // ACTION_VIEW lets the system choose the app that opens the URL read from the resource.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(linkId))))
    }
}
