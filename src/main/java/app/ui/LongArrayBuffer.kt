package app.ui

class LongArrayBuffer(ls: LongArray?) {
    val list: LongArrayList2

    init {
        val created: LongArrayList2
        if (ls != null) {
            val copy = ls.copyOf()
            created = LongArrayList2(copy.size)
            created.copyFrom(created.size, copy)
        } else {
            created = LongArrayList2()
        }
        list = created
    }

    fun toArray(): LongArray? = list.size.takeIf { it != 0 }?.let { s ->
        LongArray(s) { list.data[it] }
    }

    fun add(l: Long) {
        list.add(l)
    }

    companion object {
        const val INITIAL_CAPACITY = 8
    }
}
