// Stand-in for Simple Mobile Tools' commons library: the third-party licences screen.
package com.simplemobiletools.commons.activities

import androidx.appcompat.app.AppCompatActivity

/** The screen listing third-party licences. */
open class LicenseActivity : AppCompatActivity()
