/*
 * Gathers static helpers that pass one argument to a single-argument function, and helpers that
 * register activity-result launchers. The wrapper helpers only forward to their plain
 * counterparts. The two registerLauncher overloads differ only in whether a ResultRegistry is
 * passed on at registration.
 */
package app.ui

object ComposeLaunchers {
    @JvmStatic
    fun invokeAction(action: SingleArgFunction<Any?, *>, arg: Any?) {
        action.invoke(arg)
    }

    @JvmStatic
    fun invokeActionWrapper(action: SingleArgFunction<Any?, *>, arg: Any?) {
        invokeAction(action, arg)
    }

    @JvmStatic
    fun invokeActionAlt(action: SingleArgFunction<Any?, *>, arg: Any?) {
        action.invoke(arg)
    }

    @JvmStatic
    fun invokeActionAltWrapper(action: SingleArgFunction<Any?, *>, arg: Any?) {
        invokeActionAlt(action, arg)
    }

    @JvmStatic
    fun <I, O> registerLauncher(
        caller: ResultCaller,
        contract: ResultContract<I, O>,
        input: I,
        callback: ResultRegistry?,
        onResult: SingleArgFunction<O, UnitValue>
    ): ResultLauncher<UnitValue> {
        // The adapter tag is 0 here and 1 in the other overload, and it is passed to
        // ResultCallbackAdapter along with onResult. The returned LazyMapped keeps the launcher
        // together with the contract and the fixed input.
        val launcher = caller.registerForActivityResult(contract, callback, ResultCallbackAdapter(onResult, 0))
        return LazyMapped(launcher, contract, input)
    }

    @JvmStatic
    fun <I, O> registerLauncher(
        caller: ResultCaller,
        contract: ResultContract<I, O>,
        input: I,
        onResult: SingleArgFunction<O, UnitValue>
    ): ResultLauncher<UnitValue> {
        val launcher = caller.registerForActivityResult(contract, ResultCallbackAdapter(onResult, 1))
        return LazyMapped(launcher, contract, input)
    }
}
