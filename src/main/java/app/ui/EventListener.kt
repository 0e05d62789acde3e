/*
 * Declares the focus and event callbacks that a UI element can implement, with only isActive and
 * onToggle left abstract. Every other member has a default body. Each callback defaults to doing
 * nothing, and each property getter builds a new value on every read. The deprecated legacy entry
 * points adapt their older handler type and pass it to onEnter or onExit.
 */
package app.ui

import kotlin.ReplaceWith

interface EventListener {

    /**
     * isActive and onToggle are the only members without a body, so every implementer must supply
     * them.
     */
    fun isActive(): Boolean
    fun onToggle(value: Boolean)
    fun getHandler(): (Level2) -> FocusRequester = IdentityMapper2
    /**
     * A getter with no backing field calls create() again on every read, so nothing is stored
     * between reads.
     */
    val requesterOne: FocusRequester get() = FocusRequester.Companion.create()
    val defaultRequester: FocusRequester get() = FocusRequester.Companion.create()
    val exitMapper: (Level2) -> FocusRequester get() = IndexMapper7
    val requesterTwo: FocusRequester get() = FocusRequester.Companion.create()
    /**
     * The default body ignores the handler, so forwarded handlers only take effect if an
     * implementer overrides this method.
     */
    fun onEnter(handler: (FocusChangeHandler) -> Unit) {}
    val noOpHandler: (FocusChangeHandler) -> Unit get() = NoOpConsumer
    val requesterThree: FocusRequester get() = FocusRequester.Companion.create()
    val requesterFour: FocusRequester get() = FocusRequester.Companion.create()
    fun onExit(handler: (FocusChangeHandler) -> Unit) {}
    val callbackProvider: (FocusChangeHandler) -> Unit get() = NoOpConsumer15
    val requesterFive: FocusRequester get() = FocusRequester.Companion.create()
    fun onReleaseFocus(requester: FocusRequester) {}
    fun onFocusChanged(requester: FocusRequester) {}
    fun onFocusLost(requester: FocusRequester) {}
    fun onRequestFocus(requester: FocusRequester) {}
    fun onRestore(requester: FocusRequester) {}
    val requesterSix: FocusRequester get() = FocusRequester.Companion.create()
    fun onFocusGained(requester: FocusRequester) {}
    fun onRequesterChanged(requester: FocusRequester) {}
    val requesterSeven: FocusRequester get() = FocusRequester.Companion.create()
    fun onDestroy(requester: FocusRequester) {}

    @Deprecated("Use onEnter instead", ReplaceWith("onEnter"))
    fun onEnterLegacy(handler: (Level2) -> FocusRequester) {
        // handler.adapt() turns the (Level2) -> FocusRequester function into the
        // (FocusChangeHandler) -> Unit form that onEnter takes.
        onEnter(handler.adapt())
    }

    @Deprecated("Use onExit instead", ReplaceWith("onExit"))
    fun onExitLegacy(handler: (Level2) -> FocusRequester) {
        onExit(handler.adapt())
    }
}
