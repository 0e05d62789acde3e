/*
 * Holds a StringCollector next to a mutable list of key and camera-position pairs, which starts
 * empty.
 */
package app.ui

class PairStore(val collector: StringCollector) {
    val items: MutableList<Pair4<Key, CameraPosition>>
    init {
        items = java.util.ArrayList()
    }

    public companion object {
        public const val DEFAULT_SIZE: Int = 8
    }
}
