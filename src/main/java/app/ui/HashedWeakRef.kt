/*
 * Weak reference that keeps its referent's hash code, or 0 for null, readable after the referent
 * is cleared.
 */
package app.ui

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

internal class HashedWeakRef<T>(referent: T?, q: ReferenceQueue<T?>?) :
    WeakReference<T?>(referent, q) {
    @JvmField
    val hash: Int = referent?.hashCode() ?: 0
}
