package vh

/** A value made on first use, read as [getValue]. */
fun interface Lazy {
    fun getValue(): Any?
}
