/*
 * Keeps a modifier node's scroll-effect state in step with its scope, formatter, direction flag
 * and layout params. It forwards changes to one ScopeProvider2 child that is created on first
 * attach. The effect in use is pendingState when usePending is true and currentState otherwise.
 * refreshOwner attaches that effect's owner node, and each reset detaches the old owner first so a
 * new one can be attached. Every path that detects a change finishes by pushing the full current
 * values to the provider through updateScope.
 */
package app.ui

internal class RenderNode2(
    var scope: LayoutUpdater?,
    private var formatter: Formatter2?,
    private var enabled: Boolean,
    var reverse: Boolean,
    private var animation: ScrollAnimationBase?,
    private var callback: Callback?,
    var dispatcher: FloatSpecProvider?,
    private var usePending: Boolean,
    var currentState: ScrollEffect?
) : Modifier.BaseState(), app.ui.ColorSpaceSource, SidecarOwner {

    private var attached: Boolean = false
    var layoutParams: LayoutInfoSource? = null
        private set
    private var pendingState: ScrollEffect? = null
    private var scopeProvider: ScopeProvider2? = null
    private var owner: OwnerBase? = null
    var renderActive: Boolean = false
        private set

    /**
     * Example: with usePending true and pendingState null, this returns null even if currentState
     * is set.
     */
    fun effectiveState(): ScrollEffect? =
        if (usePending) pendingState else currentState

    override val isReady: Boolean get() = attached

    override fun onAttach() {
        // renderActive must be computed before the provider is built, since it is passed into the
        // provider's constructor.
        renderActive = computeActive()
        refreshOwner()
        // The provider is created only once, so a detach followed by a re-attach reuses the same
        // child.
        if (scopeProvider == null) {
            scopeProvider = attach(
                ScopeProvider2(
                    scope = scope,
                    state = effectiveState(),
                    animation = animation,
                    formatter = formatter,
                    enabled = enabled,
                    renderActive = renderActive,
                    callback = callback,
                    dispatcher = dispatcher
                )
            )
        }
    }

    override fun onScopeChanged() {
        val next = ScopeResolver.resolve(this, FlowOperatorsKt3.defaultValue())
        // Nothing happens unless the resolved params differ; a change also drops pendingState and
        // rebuilds the owner from the effect that remains.
        if (layoutParams != next) {
            layoutParams = next
            pendingState = null
            owner?.let { detach(it) }
            owner = null
            refreshOwner()
            scopeProvider?.updateScope(
                scope, formatter, effectiveState(), enabled, renderActive, animation, callback, dispatcher
            )
        }
    }

    override fun onConfigChanged() {
        val next = computeActive()
        if (renderActive != next) {
            renderActive = next
            // Passes the current values back in, so usePending and currentState are unchanged and
            // no owner reset happens; the net effect is recomputing renderActive and pushing it to
            // the provider.
            reconfigure(
                scope, formatter, usePending, effectiveState(), enabled,
                reverse, animation, callback, dispatcher
            )
        }
    }

    override fun onDetach() {
        owner?.let { detach(it) }
    }

    fun computeActive(): Boolean {
        // A detached node has no layout direction to read, so the default is used until attach.
        val layoutDirection = if (isAttached) FocusOwner.layoutDirection(this) else Direction2.DEFAULT
        return OverscrollDefaults.checker.check(layoutDirection, formatter, reverse)
    }

    private fun refreshOwner() {
        val current = owner
        if (current == null) {
            // In pending mode a LayoutUpdater2 is registered for this node on every refresh where
            // no owner is held.
            if (usePending) SidecarRegistrar.register(this, LayoutUpdater2(this))
            val state = effectiveState()
            if (state != null) {
                val stateOwner = state.ownerBase()
                // An owner that is already attached elsewhere is not adopted, so owner stays null
                // in that case.
                if (!stateOwner.state.isAttached) {
                    owner = attach(stateOwner)
                }
            }
        } else if (!current.state.isAttached) {
            // Re-attaches the kept owner without replacing it, for example after onDetach.
            attach(current)
        }
    }

    fun reconfigure(
        newScope: LayoutUpdater?,
        newFormatter: Formatter2?,
        newDirection: Boolean,
        newEffect: ScrollEffect?,
        newEnabled: Boolean,
        newReverse: Boolean,
        newAnimation: ScrollAnimationBase?,
        newCallback: Callback?,
        newDispatcher: FloatSpecProvider?
    ) {
        scope = newScope
        formatter = newFormatter
        var ownerReset = false
        // The flag newDirection sets usePending; flipping it changes which state effectiveState
        // returns, so the owner must be rebuilt.
        if (usePending != newDirection) {
            usePending = newDirection
            ownerReset = true
        }
        var overscrollEffectChanged = false
        if (currentState != newEffect) {
            currentState = newEffect
            overscrollEffectChanged = true
        }
        // A new currentState matters only when it is the effect in use. Example: with usePending
        // true, changing currentState alone leaves the owner attached.
        if (ownerReset || (overscrollEffectChanged && !newDirection)) {
            owner?.let { detach(it) }
            owner = null
            refreshOwner()
        }
        enabled = newEnabled
        reverse = newReverse
        animation = newAnimation
        callback = newCallback
        dispatcher = newDispatcher
        // This must come after formatter and reverse are assigned, because computeActive reads
        // both.
        renderActive = computeActive()
        scopeProvider?.updateScope(
            scope, formatter, effectiveState(), enabled, renderActive, animation, callback, dispatcher
        )
    }

    companion object {
        /**
         * These extensions give companion-scope access to members whose setters are private.
         */
        fun RenderNode2.getLayoutParams(): LayoutInfoSource? = layoutParams

        fun RenderNode2.setLayoutParams(value: LayoutInfoSource?) {
            layoutParams = value
        }

        fun RenderNode2.setPendingState(value: ScrollEffect?) {
            pendingState = value
        }
    }
}
