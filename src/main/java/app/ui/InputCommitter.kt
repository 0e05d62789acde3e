/*
 * Adds a single commit() operation on top of Android's InputConnection.
 */
package app.ui

import android.view.inputmethod.InputConnection

interface InputCommitter : InputConnection {

    fun commit()
}
