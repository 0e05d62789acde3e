package app.ui

internal class ConditionalInvoker(x: FocusHandler) : LambdaBase(1), (ToggleHandler) -> Unit {
    val `interface` = x

    override fun invoke(it: ToggleHandler) {
        if (`interface`.state().isActive()) {
            `interface`.callback().invoke()
        }
    }
}
