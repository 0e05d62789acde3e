/*
 * Function object returning codec.valueAt for the given identity, shared through the INSTANCE
 * singleton.
 */
package app.ui

class IndexedValueMapper : (IntCodec, Int) -> Int? {

    override fun invoke(
        codec: IntCodec,
        identity: Int
    ): Int? {
        return codec.valueAt(identity)
    }

    companion object {
        @JvmField
        val INSTANCE = IndexedValueMapper()
    }
}
