package app.ui

internal object ValueToWrapper : Function1<Any?, FontWeight> {
    override fun invoke(p1: Any?): FontWeight {
        // p1 holds an Int, wrapped in a FontWeight
        return FontWeight(p1 as Int)
    }
}
