/*
 * Holds a package header, its name and size, and parallel lists of entry readers and offsets.
 * Every public accessor, and close, passes a fixed tag, plus an index where needed, to one
 * dispatcher.
 */
package app.ui

import java.io.Closeable

class PackageReader(
    @JvmField val header: CacheEditor,
    @JvmField val name: String,
    @JvmField val size: Long,
    @JvmField val entries: List<ResourceReader>,
    @JvmField val offsets: LongArray
): Closeable {

    // Members are selected by a tag reduced modulo a runtime key.
    private fun dispatch(tag: Int, vararg args: Any?): Any? {
        // Indexed branches cast args[0] to Int, so a missing or non-Int argument throws. An
        // out-of-range index throws at the list or array access.
        var result: Any? = null
        when (tag % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> result = header.edit(name, size)
            2 -> {
                val index = args[0] as Int
                result = offsets[index]
            }
            3 -> {
                val index = args[0] as Int
                result = entries[index]
            }
            4 -> result = name
            // Closes every entry through CloseUtils.closeQuietly and leaves result null.
            469 -> {
                for (entry in entries) {
                    CloseUtils.closeQuietly(entry)
                }
            }
            else -> return null
        }
        return result
    }

    override fun close() {
        dispatch(259546)
    }

    fun offsetAt(index: Int): Long = dispatch(279008, index) as Long

    fun name(): String = dispatch(312225) as String

    fun edit(): EntryEditor = dispatch(617800) as EntryEditor

    fun entryAt(index: Int): ResourceReader = dispatch(504871, index) as ResourceReader

    /**
     * Forwards any tag and arguments unchanged, reaching the same branches as the typed accessors.
     */
    fun callMember(tag: Int, vararg args: Any?): Any? = dispatch(tag, *args)
}
