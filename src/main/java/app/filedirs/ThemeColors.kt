package app.filedirs

/** The colors of the theme shared between the app and its widgets. */
data class ThemeColors(
    val textColor: Int,
    val backgroundColor: Int,
    val primaryColor: Int,
    val accentColor: Int,
    val appIconColor: Int
)
