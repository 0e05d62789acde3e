package app.ui

/**
 * Maps an action code to a call: the first two codes set an action on the resolved target,
 * the third calls hide() on the holder's target.
 */
internal class VisibilityHandler(
    private val holder: ContextHolder8
) : IntAction {

    private fun resolveFlags() = ScopeResolver.resolve(holder = holder,
        dispatcher = DispatcherProvider.main())

    override fun accept(value: Int) {
        when {
            ImeFlagsChecker.isSet(flags = value, flag = ImeFlagsChecker.Companion.flagFirst()) -> {
                resolveFlags().setAction(action = Level2.instance.firstAction())
            }
            ImeFlagsChecker.isSet(flags = value, flag = ImeFlagsChecker.Companion.flagSecond()) -> {
                resolveFlags().setAction(action = Level2.instance.secondAction())
            }
            ImeFlagsChecker.isSet(flags = value, flag = ImeFlagsChecker.Companion.flagThird()) -> {
                ContextHolder8.get(holder)
                    .hide()
            }
        }
    }
}
