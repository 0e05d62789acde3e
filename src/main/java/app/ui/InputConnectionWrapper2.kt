/*
 * An InputConnectionProxy subclass with final overrides that close the given connection and
 * forward two queries to whatever connection is current.
 */
package app.ui

import android.os.Handler
import android.view.inputmethod.InputConnection

open class InputConnectionWrapper2(connection: InputConnection?, callback: SingleArgFunction<in InputCommitter, Unit>) :
    InputConnectionProxy(connection, callback) {

    final override fun closeDelegate(ic: InputConnection) {
        ic.closeConnection()
    }

    /**
     * Returns false when there is no current connection; getHandler likewise returns null.
     */
    final override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean =
        currentConnection()?.deleteSurroundingTextInCodePoints(beforeLength, afterLength) ?: false

    final override fun getHandler(): Handler? =
        currentConnection()?.handler
}
