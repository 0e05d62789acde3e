/*
 * Modifier node that links Android view focus with node focus. While attached, it listens to
 * global focus changes on its view tree. When a view inside its host view gains focus, it moves
 * node focus to a focus target below it. When focus leaves the host, it clears node focus if that
 * target still holds it. The latest focused inside view is kept in focusedView, and the observer
 * it registered with is kept in observer, so onDetach can unregister. onAttached must run before
 * events arrive, since that is where the listener is added.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver

@CompiledInfo
class FocusTracker : BaseFilter(), ProviderInterface, ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * The tree observer the listener was added to; onDetach removes the listener from it only
     * while it is still alive.
     */
    @JvmField
    var observer: ViewTreeObserver? = null

    /**
     * Latest view inside the host that gained focus, or null once focus has moved outside the
     * host.
     */
    @JvmField
    var focusedView: View? = null

    /**
     * Built with this node as its argument; onAttach installs it as the focus-change handler.
     */
    @JvmField
    val onFocusChangedAction: Function1<FocusRequestState, Unit> = FocusRequestAction(this)

    /**
     * Built with this node as its argument; onAttach installs it as the focus-request handler.
     */
    @JvmField
    val onFocusRequestedAction: Function1<FocusRequestState, Unit> = FocusMover(this)

    // Walks the nodes below this one and returns the second focus target it meets
    private fun findFocusTarget(): FocusTargetNode {
        // Only nodes whose kind set shares a bit with this mask are visited.
        val mask = NodeKindMask.of(1024)
        // The walk is only valid on an attached node; a detached one is reported through
        // ErrorReporter.fail first.
        if (!node().isAttached()) {
            ErrorReporter.fail(
                MessageDecoder.decode(
                    "",
                    (MessageKey.value() xor 0xffffdb39.toInt()).toShort(),
                    (MessageKey.value() xor 0xffffef87.toInt()).toShort()
                )
            )
        }
        val root = node()
        // The aggregate mask covers the nodes below, so a zero result skips the walk and goes
        // straight to the exception.
        if ((root.getAggregateMask() and mask) != 0) {
            var child = root.getChild()
            // Set on the first FocusTargetNode seen and never reset, so the target returned can
            // sit under a different child from the one skipped.
            var found = false
            while (child != null) {
                if ((child.getKindSet() and mask) != 0) {
                    var current: BaseFilter? = child
                    // Stack of nodes still to visit. It is created lazily, with room for 16, only
                    // when a node has more than one matching delegate.
                    var pending: MutableListHolder<BaseFilter>? = null
                    while (current != null) {
                        if (current is FocusTargetNode) {
                            if (found) {
                                return current
                            }
                            found = true
                        } else if ((current.getKindSet() and mask) != 0 && current is DelegatingNode) {
                            var delegate = current.getDelegate()
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.getKindSet() and mask) != 0) {
                                    // One matching delegate just becomes current. From the second
                                    // match on, current and each further match are pushed.
                                    // Example: matching delegates A, B, C give current=A, then
                                    // pending=[A,B] with current=null, then pending=[A,B,C].
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (pending == null) {
                                            pending = MutableListHolder(arrayOfNulls<BaseFilter>(16), 0)
                                        }
                                        if (current != null) {
                                            pending.add(current)
                                            current = null
                                        }
                                        pending.add(delegate)
                                    }
                                }
                                delegate = delegate.getChild()
                            }
                            // Exactly one match means current already points at it, so the next
                            // round checks it without popping.
                            if (count == 1) {
                                continue
                            }
                        }
                        // Otherwise the next node comes off the stack; when that yields null, the
                        // search of this child ends.
                        current = NodeUtils.pop(pending)
                    }
                }
                child = child.getChild()
            }
        }
        // Reached whenever fewer than two focus targets were found, including when the aggregate
        // mask rules out any.
        throw IllegalStateException(
            ErrorTextDecoder.decode("", (StringMask.value() xor 0x614).toShort())
        )
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Nothing happens unless the layout node has an owner; the requireOwner calls below depend
        // on it.
        if (NodeUtils.requireLayoutNode(this).getOwner() != null) {
            val hostView = FocusViewUtils.hostView(this)
            val focusOwner = NodeUtils.requireOwner(this).getFocusOwner()
            val owner = NodeUtils.requireOwner(this)
            // A view counts as inside only if it is not the owner's own view and descends from the
            // host view. A null view counts as outside.
            val oldFocusInside = oldFocus != null &&
                !OwnerViews.isOwnerView(oldFocus, owner) &&
                FocusViewUtils.containsDescendant(hostView, oldFocus)
            val newFocusInside = newFocus != null &&
                !OwnerViews.isOwnerView(newFocus, owner) &&
                FocusViewUtils.containsDescendant(hostView, newFocus)
            // Focus moving between two inside views needs no change to node focus; only the new
            // view is remembered.
            if (oldFocusInside && newFocusInside) {
                focusedView = newFocus
                return
            }
            // Focus entering the host from outside: the target found below is focused unless it
            // already is.
            if (newFocusInside) {
                focusedView = newFocus
                val target = findFocusTarget()
                if (!target.getFocusState().isFocused()) {
                    // With FocusFlags.directRequest set, the request is made at once, without a
                    // transaction.
                    if (FocusFlags.directRequest) {
                        FocusRequests.requestFocus(target)
                        return
                    }
                    val transaction = focusOwner.getTransactionManager()
                    // Any ongoing transaction is cancelled so the request runs in a fresh one, and
                    // finally commits it even if requestFocus throws.
                    try {
                        if (transaction.isOngoing()) {
                            FocusTransaction.cancel(transaction)
                        }
                        FocusTransaction.begin(transaction)
                        FocusRequests.requestFocus(target)
                    } finally {
                        FocusTransaction.commit(transaction)
                    }
                    return
                }
            } else {
                // Neither the old nor the new view is inside, so only the tracked view is
                // forgotten.
                if (!oldFocusInside) {
                    focusedView = null
                    return
                }
                focusedView = null
                // Focus left the host: node focus is cleared, with the default exit direction,
                // only when the target still has it.
                if (findFocusTarget().getFocusState().hasFocus()) {
                    focusOwner.clearFocus(false, true, false, FocusDirection.DEFAULTS.exitDirection())
                }
            }
        }
    }

    fun getFocusedView(): View? {
        return focusedView
    }

    fun setFocusedView(view: View?) {
        focusedView = view
    }

    fun setObserver(viewTreeObserver: ViewTreeObserver?) {
        observer = viewTreeObserver
    }

    fun getOnFocusChangedAction(): Function1<FocusRequestState, Unit> {
        return onFocusChangedAction
    }

    /**
     * Removes the listener from the stored observer if it is alive, then also from the observer
     * the view returns now, which need not be the stored one. Both fields are cleared before the
     * base detach.
     */
    override fun onDetach() {
        val viewTreeObserver = observer
        if (viewTreeObserver != null && viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        }
        observer = null
        ViewFactory5.get(this).viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        focusedView = null
        super.onDetach()
    }

    fun getOnFocusRequestedAction(): Function1<FocusRequestState, Unit> {
        return onFocusRequestedAction
    }

    /**
     * Marks this node itself as not focusable and routes focus-change and focus-request events to
     * the two handler fields.
     */
    override fun onAttach(focusPropertiesScope: EventListener) {
        focusPropertiesScope.setFocusable(false)
        focusPropertiesScope.setFocusChangeHandler(onFocusChangedAction)
        focusPropertiesScope.setFocusRequestHandler(onFocusRequestedAction)
    }

    fun getObserver(): ViewTreeObserver? {
        return observer
    }

    /**
     * Registers for global focus changes on the view's current tree observer and keeps that
     * observer for onDetach.
     */
    override fun onAttached() {
        super.onAttached()
        val viewTreeObserver = ViewFactory5.get(this).viewTreeObserver
        observer = viewTreeObserver
        viewTreeObserver.addOnGlobalFocusChangeListener(this)
    }
}
