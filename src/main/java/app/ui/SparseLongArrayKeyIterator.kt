package app.ui

import android.util.SparseLongArray

class SparseLongArrayKeyIterator(
    private val sparseLongArray: SparseLongArray,
) : StateIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < sparseLongArray.size()

    override fun nextKey(): Int {
        val key: Int = sparseLongArray.keyAt(index)
        index += 1

        return key
    }

    fun getCurrentIndex(): Int = index

    fun setCurrentIndex(newIndex: Int) {
        index = newIndex
    }
}
