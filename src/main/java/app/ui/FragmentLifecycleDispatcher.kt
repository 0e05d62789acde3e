/*
 * Passes fragment lifecycle events to registered FragmentLifecycleCallbacks. Every dispatch method
 * takes the same two steps. First it forwards the event to the dispatcher of the parent fragment's
 * manager, with recursive set to true. Then it loops over its own entries. As a result, the
 * outermost ancestor's callbacks run first, and the manager that owns the fragment runs its
 * callbacks last. The register and unregister methods share the callbacks list with every dispatch
 * loop.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import java.util.concurrent.CopyOnWriteArrayList

class FragmentLifecycleDispatcher(val fragmentManager: FragmentHost) {
    /**
     * The list is copy-on-write, so each for loop walks a snapshot. A callback that registers or
     * unregisters during dispatch affects only later events.
     */
    val callbacks =
        CopyOnWriteArrayList<LifecycleCallbacksEntry>()

    /**
     * The context is read once, before forwarding. The !! below throws only if a matching entry is
     * called while the host has no context. A null context with no matching entry passes silently.
     */
    fun dispatchOnFragmentAttached(f: Fragment, recursive: Boolean) {
        val context = fragmentManager.host.getContext()
        // Passing true means the ancestor's loop reaches only its recursive entries. That call
        // forwards to its own parent in turn, which gives outermost-first order. With no parent
        // fragment, nothing is forwarded.
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentAttached(f, true)

        for (cbe in callbacks) {
            // When recursive is false, the event belongs to this manager and every entry runs.
            // When it is true, the event came from a nested manager and only recursive entries
            // run. Example: a parent manager holds A (recursive) and B (not); an event from a
            // child manager reaches A only.
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentAttached(
                    fragmentManager,
                    f, context!!
                )
            }
        }
    }

    fun dispatchOnFragmentPreCreated(
        f: Fragment,
        savedInstanceState: Bundle?, recursive: Boolean
    ) {
        // Same parent-first forwarding; savedInstanceState is handed up unchanged, null included.
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentPreCreated(
                f,
                savedInstanceState, true
            )
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentPreCreated(
                    fragmentManager,
                    f, savedInstanceState
                )
            }
        }
    }

    fun dispatchOnFragmentCreated(f: Fragment, recursive: Boolean) {
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentCreated(f, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentCreated(
                    fragmentManager,
                    f
                )
            }
        }
    }

    fun dispatchOnFragmentActivityCreated(
        f: Fragment,
        savedInstanceState: Bundle?, recursive: Boolean
    ) {
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentActivityCreated(
                f,
                savedInstanceState, true
            )
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentActivityCreated(
                    fragmentManager,
                    f, savedInstanceState
                )
            }
        }
    }

    fun dispatchOnFragmentViewCreated(
        f: Fragment, v: View,
        savedInstanceState: Bundle?, recursive: Boolean
    ) {
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentViewCreated(
                f, v,
                savedInstanceState, true
            )
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentViewCreated(
                    fragmentManager,
                    f, v, savedInstanceState
                )
            }
        }
    }

    fun registerFragmentLifecycleCallbacks(
        cb: FragmentLifecycleCallbacks?,
        recursive: Boolean
    ) {
        // A null cb throws here through !!. There is no duplicate check, so registering the same
        // callback twice makes it run twice per event.
        callbacks.add(LifecycleCallbacksEntry(cb!!, recursive))
    }

    fun dispatchOnFragmentSaveInstanceState(
        f: Fragment,
        outState: Bundle, recursive: Boolean
    ) {
        // The same outState Bundle goes to ancestors first, so anything their callbacks put into
        // it is present when local callbacks run.
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentSaveInstanceState(f, outState, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentSaveInstanceState(fragmentManager, f, outState)
            }
        }
    }

    fun unregisterFragmentLifecycleCallbacks(cb: FragmentLifecycleCallbacks?) {
        // Only the first entry whose callback is the identical object is removed. A callback
        // registered twice needs two calls, and an unknown or null cb removes nothing.
        synchronized(callbacks) {
            val callbackCount: Int = callbacks.size
            for (i in 0 until callbackCount) {
                if (callbacks.get(i).callback === cb) {
                    callbacks.removeAt(i)
                    // Stopping right after removeAt keeps the loop from reading shifted indices or
                    // running past the smaller size.
                    break
                }
            }
        }
    }

    fun dispatchOnFragmentStarted(f: Fragment, recursive: Boolean) {
        // As in attach, the !! throws only when a matching entry is called.
        val context = fragmentManager.host.getContext()
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentStarted(f, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentStarted(
                    fragmentManager,
                    f, context!!
                )
            }
        }
    }

    fun dispatchOnFragmentResumed(f: Fragment, recursive: Boolean) {
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentResumed(f, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentResumed(fragmentManager, f)
            }
        }
    }

    fun dispatchOnFragmentPaused(f: Fragment, recursive: Boolean) {
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentPaused(f, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentPaused(fragmentManager, f)
            }
        }
    }

    fun dispatchOnFragmentPreSaveInstanceState(
        f: Fragment,
        outState: Bundle, recursive: Boolean
    ) {
        // Ancestor writes to this shared Bundle are visible to local callbacks.
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentPreSaveInstanceState(f, outState, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentPreSaveInstanceState(fragmentManager, f, outState)
            }
        }
    }

    fun dispatchOnFragmentStopped(f: Fragment, recursive: Boolean) {
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentStopped(f, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentStopped(fragmentManager, f)
            }
        }
    }

    /**
     * Teardown events keep the same outermost-first order as creation events.
     */
    fun dispatchOnFragmentViewDestroyed(f: Fragment, recursive: Boolean) {
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentViewDestroyed(f, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentViewDestroyed(fragmentManager, f)
            }
        }
    }

    fun dispatchOnFragmentDestroyed(f: Fragment, recursive: Boolean) {
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentDestroyed(f, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentDestroyed(fragmentManager, f)
            }
        }
    }

    fun dispatchOnFragmentDetached(f: Fragment, recursive: Boolean) {
        fragmentManager.parent?.parentFragmentManager?.fragmentLifecycleDispatcher
            ?.dispatchOnFragmentDetached(f, true)
        for (cbe in callbacks) {
            if (!recursive || cbe.isRecursive) {
                cbe.callback.onFragmentDetached(fragmentManager, f)
            }
        }
    }


}
