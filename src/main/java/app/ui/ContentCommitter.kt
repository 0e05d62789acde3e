/*
 * Passes a rich-content commit straight to an InputConnection and returns its Boolean result, with
 * flags and opts unchanged.
 */
package app.ui

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

object ContentCommitter {
    /** Wrapper for [InputConnection.commitContent]. */
    fun commitContent(
        connection: InputConnection,
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?,
    ): Boolean = connection.commitContent(inputContentInfo, flags, opts)
}
