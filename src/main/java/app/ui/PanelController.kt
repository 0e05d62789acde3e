/*
 * Routes action codes from ImeFlagsChecker to handlers. dispatch tests the code against the flags
 * in a fixed order and runs the matching handler from flowConfig. The close and last flags have no
 * handler, so they fall through to onAction, which supplies the default behaviour. Both flowConfig
 * and flagHolder must be assigned before either method runs.
 */
package app.ui

class PanelController(
    private val view: Visibility?
) : IntAction {

    lateinit var flowConfig: FlowConfig2
    lateinit var flagHolder: FlagHolder3

    fun dispatch(code: Int) {
        val flags = ImeFlagsChecker.options
        // The first matching flag wins, so a code that matches both select and hide runs only the
        // select handler.
        val handler = when {
            ImeFlagsChecker.matches(code, flags.selectFlag()) -> flowConfig.selectAction()
            ImeFlagsChecker.matches(code, flags.cancelFlag()) -> flowConfig.cancelAction()
            ImeFlagsChecker.matches(code, flags.hideFlag()) -> flowConfig.hideAction()
            ImeFlagsChecker.matches(code, flags.showFlag()) -> flowConfig.showAction()
            ImeFlagsChecker.matches(code, flags.toggleFlag()) -> flowConfig.toggleAction()
            ImeFlagsChecker.matches(code, flags.resetFlag()) -> flowConfig.resetAction()
            ImeFlagsChecker.matches(code, flags.closeFlag()) -> null
            ImeFlagsChecker.matches(code, flags.lastFlag()) -> null
            else -> throw IllegalStateException(
                StringCipher.decode(
                    "",
                    (SeedSource.nextInt() xor -9049).toShort(),
                    (SeedSource.nextInt() xor -24214).toShort()
                )
            )
        }
        // Each matched handler receives this controller, and a null handler means the code goes to
        // onAction instead.
        if (handler != null) {
            handler.invoke(this)
        } else {
            this.onAction(code)
        }
    }

    /**
     * Hide and show each push a different Level2 value into flagHolder, and select hides the view
     * if there is one. All other recognised codes do nothing, and an unmatched code returns
     * without throwing.
     */
    override fun onAction(code: Int) {
        val flags = ImeFlagsChecker.options
        if (ImeFlagsChecker.matches(code, flags.hideFlag())) {
            flagHolder.update(Level2.instance.second)
        } else if (ImeFlagsChecker.matches(code, flags.showFlag())) {
            flagHolder.update(Level2.instance.third)
        } else if (ImeFlagsChecker.matches(code, flags.selectFlag())) {
            view?.hide()
        } else if (
            ImeFlagsChecker.matches(code, flags.cancelFlag()) ||
            ImeFlagsChecker.matches(code, flags.toggleFlag()) ||
            ImeFlagsChecker.matches(code, flags.resetFlag()) ||
            ImeFlagsChecker.matches(code, flags.closeFlag()) ||
            ImeFlagsChecker.matches(code, flags.lastFlag())
        ) {
            // These actions have no default handling.
        }
    }
}
