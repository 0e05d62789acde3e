package app.ui

class FloatAppender(val source: () -> Float?) : LambdaBase<Boolean>(1),
    (MutableList<Float>) -> Boolean
{
    override fun invoke(list: MutableList<Float>): Boolean {
        val value = source()
        if (value == null) {
            return false
        }
        list.add(value)
        return true
    }
}
