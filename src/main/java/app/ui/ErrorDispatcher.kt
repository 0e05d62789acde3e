/*
 * Turns a three-argument function call into an integer-coded dispatch against an ErrorHandler
 * receiver. Both invoke and handleError pass a fixed code to dispatch. dispatch reduces that code,
 * then calls the receiver's handle, runs handleError, or defers to the superclass.
 */
package app.ui

class ErrorDispatcher(
        obj: Any?
) : FunctionReferenceImpl2((3),
        obj, ErrorHandler::class.java, "",
        "", 0
), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
            p1: Any?,
            p2: Any?,
            p3: Any?
    ): Any? {
        return dispatch(233732, p1, p2, p3)
    }

    override fun dispatch(i: Int, vararg args: Any?): Any? {
        // The call index is reduced by a modulus derived at runtime.
        val index = i % (0x866613cd.toInt() xor KeyProvider.key())
        // Index 1 passes the throwable, the untyped second argument and the context to the
        // receiver's handle, then returns null. A wrong argument type fails the cast.
        if (index == 1) {
            ((receiver as ErrorHandler)).handle(
                    (args.get(0) as Throwable),
                    args.get(1),
                    (args.get(2) as KeyedContext)
            )
            return null
        } else if (index == 1227) {
            handleError(
                    (args.get(0) as Throwable),
                    args.get(1),
                    (args.get(2) as KeyedContext)
            )
            return Unit
        } else {
            return super.dispatch(index, *args)
        }
    }

    fun handleError(
            p1: Throwable,
            p2: Any?,
            p3: KeyedContext
    ) {
        dispatch(172719, p1, p2, p3)
    }
}
