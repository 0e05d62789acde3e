/*
 * Generic weak reference subclass whose only addition is a constant ID of zero.
 */
package app.ui

import java.lang.ref.WeakReference

class WeakRef<T>(referent: T?) : WeakReference<T>(referent) {
    companion object {
        const val ID = 0
    }
}
