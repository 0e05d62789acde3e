package app.ui

// Function that yields 1 whatever its arguments are.
object ConstantInvoker : Function2<Any?, Any?, Int> {

    override fun invoke(first: Any?, second: Any?): Int {
        return 1
    }
}
