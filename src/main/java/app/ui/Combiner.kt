package app.ui

/** Combines two ints into one. */
fun interface Combiner {
    fun combine(acc: Int, next: Int): Int
    companion object { val instance: SingletonHolder = SingletonHolder.instance }
}
