/*
 * Singleton marker whose instances all compare equal. It has a fixed hash code that agrees with
 * that equality and a decoded text form.
 */
package app.ui

object EmptyMarker32 : Tagged {

    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyMarker32
    }

    override fun hashCode(): Int {
        return -1823800426
    }

    override fun toString(): String {
        val seed = SnapshotList.value()
        return StringCrypt.decodeLegacy(
            "",
            ((seed or 0xffffd84f.toInt()) and (seed.inv() or (-10161).inv())).toShort(),
        )
    }
}
