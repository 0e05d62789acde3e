package app.ui

/**
 * Function reference that forwards its three arguments to Runner.run.
 */
object EventHandler2 : FunctionReferenceImpl(3, Runner::class.java, "", "", 0),
    Function3<Runner<*>, Continuation<*>, Any?, Unit> {

    override fun invoke(runner: Runner<*>, arg: Continuation<*>, arg1: Any?) {
        Runner.run(runner, arg, arg1)
    }
}
