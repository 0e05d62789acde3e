/*
 * Starts the transitions of a TransitionSet. If at least one item's fragment transition does not
 * retain state, it begins a transition on the first item's fragment and blocks until a waiter is
 * released. Otherwise it runs the set's transition object with a deferred action. The companion
 * applies each transition to its fragment view. It also detaches the set from each item, and
 * cancelling does exactly what ending does.
 */
package app.ui

import android.view.ViewGroup

class TransitionStarter2(
    val transitions: TransitionSet,
    val transitionObject: Any?,
    val group: ViewGroup?
) : () -> Unit {
    override fun invoke() {
        startTransition()
    }

    fun startTransition() {
        val items = transitions.items()
        // items() must not be null here. If any item is found, the list is non-empty, so
        // items()[0] below exists.
        val needWaiter = items!!.any { !it.fragmentTransition().retainState }
        if (needWaiter) {
            assertState(2)
            val waiter = TransitionWaiter()
            transitions.manager()
                .beginTransition(
                    transitions.items()!![0].fragmentTransition().fragment,
                    transitionObject, waiter,
                    DispatchingRunnable(transitions, 2)
                )
            // Blocks the calling thread until the waiter is released.
            waiter.await()
        } else {
            assertState(2)
            transitions.manager().runTransition(
                transitions.transitionObject()!!,
                DeferredAction7(transitions, group, 0)
            )
        }
    }

    companion object {
        fun runViewTransitions(transitions: TransitionSet, group: ViewGroup?) {
            dispatchViewCallbacks(transitions, group)
        }

        fun dispatchViewCallbacks(transitions: TransitionSet, group: ViewGroup?) {
            for (item in transitions.items()!!) {
                val t = item.fragmentTransition()
                val view = t.fragment.view
                // Fragments without a view are skipped and get no applyView call.
                if (view != null) {
                    t.impl().applyView(view, group)
                }
            }
        }

        fun endTransitions(transitions: TransitionSet) {
            assertState(2)
            for (item in transitions.items()!!) {
                // Removes this set from every item's transition, in list order.
                item.fragmentTransition().removeOperation(transitions)
            }
        }

        fun cancelTransitions(transitions: TransitionSet) {
            endTransitions(transitions)
        }
    }
}
