/*
 * Declares the contract for a component that takes key, direction and region input and tracks
 * focus, extending FocusActionHandler. Its callers enable it, route key events, previews and focus
 * events through it, and read its inputs, layout, state and listeners.
 */
package app.ui

import android.view.KeyEvent

interface KeyInputHandler2 : FocusActionHandler {
    
    fun getInputs(): InputRegistry
    
    fun setEnabled(enabled: Boolean)

    fun isFocused(): Boolean
    
    fun getModifier(): Modifier3
    
    fun getLayout(): LayoutInfo

    override fun focusChanged(focusState: Boolean)
    
    fun setInput(input: Input)
    
    fun clearFocus()
    
    /**
     * When no block is passed, AlwaysFalse3 is used as the fallback predicate.
     */
    fun onKeyDown(event: KeyEvent, block: Function0<Boolean> = AlwaysFalse3): Boolean
    
    fun reset()

    fun dispatchFocus(event: FocusEvent2)
    
    fun getFocusEvent(): FocusEvent2
    
    fun consumeKey(press: Boolean, down: Boolean, pressDown: Boolean, flags: Int): Boolean
    
    /**
     * The nullable result lets an implementation return null in addition to true or false.
     */
    fun onPreviewKey(
        event: Int,
        layout: LayoutInfo,
        block: Function1<FocusEvent2, Boolean>
    ): Boolean?

    fun getState(): ChangeTracker2

    /**
     * DefaultInputPredicate is used when the caller supplies no predicate.
     */
    fun handleKeyEvent(event: SecondaryInputEvent, block: Function0<Boolean> = DefaultInputPredicate): Boolean

    fun handleKeyPreview(event: KeyEvent): Boolean

    fun handleDirection(direction: Int, layout: LayoutInfo): Boolean

    fun setObserver(observer: StateObserver)

    fun handleRegion(region: RegionBounds, layout: LayoutInfo): Boolean

    fun getListeners(): ItemCollection<FocusNode2>

    fun releaseFocus(event: FocusEvent2)

    /**
     * Redeclared from FocusActionHandler with a direction given as an Int.
     */
    override fun moveFocus(direction: Int): Boolean

}
