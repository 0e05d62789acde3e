/*
 * Forwards each collected CursorAnchorInfo to the input connection, which is fetched from
 * publisher again on every emit rather than kept.
 */
package app.ui

import android.view.inputmethod.CursorAnchorInfo

class CursorAnchorUpdater<T>(
    @JvmField val publisher: CursorAnchorPublisher
) : ValueCollector<CursorAnchorInfo> {

    override suspend fun emit(value: CursorAnchorInfo) {
        val connection = CursorAnchorPublisher.getConnection(publisher)
        connection.updateCursorAnchorInfo(value)
    }
}
