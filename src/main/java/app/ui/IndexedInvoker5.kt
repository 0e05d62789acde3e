package app.ui

/**
 * Function object that invokes a function against one of several indexed inputs.
 */
class IndexedInvoker5<P1, R>(
    /**
     * The function invoked against the selected input.
     */
    private val function: Function1<P1, R>,
    /**
     * Input captured or passed to the operation.
     */
    private val args: Array<P1>
) : Function1<Int, R> {
    override fun invoke(index: Int): R = function.invoke(args[index])
}
