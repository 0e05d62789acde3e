/*
 * Base class for help screens, which supply their layout, fragment lookup, view setup and help
 * content through abstract methods. onCreate calls these in a fixed order: the layout, then
 * setupViews, then getHelpContent, then the renderer. A configuration change removes the current
 * fragment, inflates the layout again and reruns setupViews, but not getHelpContent. Closing
 * through home or onFinish returns RESULT_OK.
 */
package com.weltatro.bus.activities.emrtd

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.weltatro.bus.application.BankIDActivity
import app.ui.ActivityDecorator

abstract class MrtdHelpBaseActivity : BankIDActivity() {

    abstract fun getLayoutId(): Int
    abstract fun findFragment(): Fragment?
    abstract fun setupViews()

    abstract fun getHelpContent(): Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setupViews()
        getHelpContent()
        ActivityDecorator.ensureRenderer(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onFinish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        val fragments = fragmentHost()
        // findFragment is called before the layout is replaced, so it must return the fragment of
        // the current layout, or null.
        val helpFragment = findFragment()
        if (helpFragment != null) {
            fragments.beginTransaction().remove(helpFragment).commitNow()
            // Flushing pending transactions ensures the old fragment is gone before setContentView
            // inflates a new one.
            fragments.executePendingTransactions()
        }
        super.onConfigurationChanged(newConfig)
        setContentView(getLayoutId())
        ActivityDecorator.ensureRenderer(this)
        setupViews()
    }

    override fun onFinish() {
        closeHelp()
    }

    /** Closes the help, back to the screen that opened it. */
    fun closeHelp() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    open fun onRefresh() {
    }
}
