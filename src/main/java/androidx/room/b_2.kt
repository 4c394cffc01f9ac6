package androidx.room

/** The result of a root move: whether any of the items was moved. */
interface b_2 : (Boolean) -> Unit
