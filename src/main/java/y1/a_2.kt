package y1

/** The texture cache AndroidUtils.textureCache holds; the app reads none of its members. */
class a_2
