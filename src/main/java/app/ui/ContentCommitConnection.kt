/*
 * Wraps an InputConnection and forwards commitContent to whatever currentConnection() returns,
 * comparing the result with true.
 */
package app.ui

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

/** Returns false when there is no underlying connection. */
open class ContentCommitConnection(
    connection: InputConnection,
    onCommit: Function1<InputCommitter, Unit>,
) : InputConnectionWrapper2(connection, onCommit) {
    /**
     * Marked final, so subclasses keep this forwarding path for committed content.
     */
    final override fun commitContent(
        inputContentInfo: InputContentInfo,
        flags: Int,
        opts: Bundle?,
    ): Boolean = currentConnection()?.commitContent(inputContentInfo, flags, opts) == true
}
