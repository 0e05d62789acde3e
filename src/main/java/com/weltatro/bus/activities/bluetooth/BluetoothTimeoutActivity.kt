/*
 * Shows the Bluetooth timeout screen and mirrors each state string from its view model into the
 * window title. The view model comes from a factory given the application's account, which is null
 * if the application isn't a BankIDApplication. On a configuration change the old fragment is
 * removed synchronously and the layout is inflated again. Both close and the home button end the
 * screen through onFinish.
 */
package com.weltatro.bus.activities.bluetooth

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.Observer

import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.bluetooth.BluetoothTimeoutUiFragment

import app.ui.ActivityDecorator
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.BluetoothTimeoutViewModel
import app.ui.BluetoothTimeoutViewModelFactory
import app.ui.Obfuscate as OBFUSCATE_ALL
import app.ui.ResourceIds
import app.ui.SeedSource
import app.ui.StringCursor
import app.ui.UiModel
import androidx.lifecycle.ViewModelProvider as ViewModelResolver
import com.weltatro.bus.application.BankIDApplication
import vh.CharCodec

/**
 * Handles the Bluetooth timeout case.
 */
@OBFUSCATE_ALL
class BluetoothTimeoutActivity : BankIDActivity(), UiModel {

    companion object {
        /**
         * ViewModelProvider keeps one instance per activity across recreation, so the factory is
         * only used when none exists yet.
         */
        fun getViewModel(activity: BluetoothTimeoutActivity): BluetoothTimeoutViewModel =
            ViewModelResolver(activity, BluetoothTimeoutViewModelFactory((activity.application as? BankIDApplication)?.account))
                .get(BluetoothTimeoutViewModel::class.java)

        fun applyTitle(activity: BluetoothTimeoutActivity, value: String) {
            activity.title = value
        }
    }

    /**
     * First read happens in onCreate after super.onCreate, so the application cast sees the
     * attached application.
     */
    val viewModelLazy = lazy { getViewModel(this) }

    private fun getViewModelInternal(): BluetoothTimeoutViewModel {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds.BLUETOOTH_TIMEOUT)

        getFragment()?.uiModel = this
        // Tied to this activity's lifecycle; each emitted string replaces the title.
        getViewModelInternal().stateLiveData().observe(this, Observer<String> { state ->
            applyTitle(this, state)
        })
        ActivityDecorator.attach(this)
        ActivityDecorator.decorate(this)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            onFinish()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onConfigurationChanged(config: Configuration) {
        applyConfig(config)

        // executePendingTransactions runs the removal at once, so the lookup after setContentView
        // finds the new fragment, which must get this UiModel again.
        val fragment = getFragment()
        if (fragment != null) {
            val fragmentHost = fragmentHost()
            fragmentHost.beginTransaction()
                .remove(fragment)
                .commit()
            fragmentHost.executePendingTransactions()
        }

        super.onConfigurationChanged(config)
        setContentView(ResourceIds.BLUETOOTH_TIMEOUT)
        getFragment()?.uiModel = this
    }

    override fun onStart() {
        super.onStart()
        // Starting while isBusy2 is true logs nothing.
        if (!isBusy2()) {
            Analytics.log(AnalyticsEvent.BLUETOOTH_TIMEOUT)
        }
    }

    override fun onCloseClicked() {
        onFinish()
    }

    override fun onActionClicked() {
        // Intentionally does nothing on this screen.
    }

    private fun getFragment(): BluetoothTimeoutUiFragment? {
        val fragmentHost = fragmentHost()
        // Builds the tag used to look up the fragment.
        val seed = (SeedSource.next() xor 0xffff9dfb.toInt()).toShort()
        val offset = (SeedSource.next() xor 0xffffb209.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // The carry loop adds index to seed using XOR for the partial sum and AND shifted left
            // for the carry; seed 5 and index 3 give 8.
            var sum = seed.toInt()
            var carry = index
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // Result is decoded value plus seed plus index minus offset, re-encoded by the same
            // codec.
            codes[index] = codec.encode(sum + decoded - offset.toInt())
            index++
        }
        // Only the first index codes form the tag; a missing or differently typed fragment gives
        // null.
        val fragment = fragmentHost.findFragmentByTag(String(codes, 0, index))
        return fragment as? BluetoothTimeoutUiFragment
    }

}
