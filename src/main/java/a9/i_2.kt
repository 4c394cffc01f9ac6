package a9

/** Android keyset manager handle: holds the keyset manager that EncryptedKeysetStore.readHandle read or created. */
class i_2(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    // the keyset manager (app.data.TaggedHolder of type 9)
    @JvmField
    var b: Any? = null
}
