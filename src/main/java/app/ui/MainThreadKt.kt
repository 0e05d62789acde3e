/*
 * Reports whether the caller runs on the main Looper's thread, and threads without a Looper get
 * false.
 */
package app.ui

import android.os.Looper

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

fun isMainThreadChecked(): Boolean = isMainThread()
