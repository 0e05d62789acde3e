/*
 * Picks an InputConnection wrapper by platform level: ContentCommitConnection on API 34 and newer,
 * HandwritingInputConnection2 on older versions.
 */
package app.ui

import android.os.Build
import android.view.inputmethod.InputConnection

fun wrapInputConnection(connection: InputConnection, onCommit: (CommitAwareConnection) -> Unit): CommitAwareConnection {
    if (Build.VERSION.SDK_INT >= 34) {
        return ContentCommitConnection(connection, onCommit)
    }
    return HandwritingInputConnection2(connection, onCommit)
}
