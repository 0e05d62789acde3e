/*
 * Forwards every content change to a flow by setting it to Unit, whatever the URI or self-change
 * flag.
 */
package app.ui

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class ContentChangeObserver(
    private val flow: Flow<Unit>,
    handler: Handler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        flow.set(Unit)
    }

}
