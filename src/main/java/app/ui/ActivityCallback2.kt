/*
 * Receives a newly created activity together with an ItemList3 listener.
 */
package app.ui

import android.app.Activity

interface ActivityCallback2 {
    fun onActivityCreated(activity: Activity, listener: ItemList3)
}
