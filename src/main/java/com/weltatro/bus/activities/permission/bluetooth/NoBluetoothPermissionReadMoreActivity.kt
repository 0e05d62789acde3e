/*
 * Inflates the screen's layout, finds the fragment declared in it and passes itself to that
 * fragment as its dispatcher. Both ways out end in onFinish, which this class does not override,
 * so the base's finish() closes the activity.
 */
package com.weltatro.bus.activities.permission.bluetooth

import android.os.Bundle
import android.view.MenuItem
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionReadMoreUiFragment
import app.ui.RippleDispatcher

/**
 * More about the missing Bluetooth permission: hosts [NoBluetoothPermissionReadMoreUiFragment], whose close
 * button ([reset]) and the up arrow return to the screen that opened this one.
 */
class NoBluetoothPermissionReadMoreActivity : BankIDActivity(), RippleDispatcher {

    lateinit var uiFragment: NoBluetoothPermissionReadMoreUiFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.no_bluetooth_permission_read_more_activity)
        // The cast throws if the layout has no fragment with this id or has one of another type.
        // setContentView must run first, or the lookup finds nothing.
        uiFragment = supportFragmentManager.findFragmentById(R.id.no_bluetooth_permission_read_more_fragment)
            as NoBluetoothPermissionReadMoreUiFragment
        // Hands the fragment this activity as its RippleDispatcher, the interface whose reset is
        // implemented below.
        uiFragment.rippleDispatcher = this
    }

    /**
     * Any item but the up arrow keeps the superclass's handling and result. The up arrow finishes
     * the screen and returns true, marking the item as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item)
        }
        onFinish()
        return true
    }

    override fun reset() {
        onFinish()
    }
}
