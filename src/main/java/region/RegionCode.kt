package region

import com.utils.antivirustoolkit.R

/** The cloud-scan service region; each names the string resource that holds its server address. */
enum class RegionCode(val urlRes: Int) {
    INTL(R.string.cloud_scan_url)
}
