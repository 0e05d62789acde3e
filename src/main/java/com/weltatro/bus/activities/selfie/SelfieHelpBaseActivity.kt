/*
 * Provides the shared lifecycle for the selfie help screens. Subclasses supply the layout, view
 * binding, initial view setup, the current fragment and an event target, and this class calls them
 * in a fixed order. onCreate sets the content, binds, initialises and decorates. A configuration
 * change removes the current fragment synchronously before it sets the layout again and rebinds,
 * and it does not call initViews again. onStart queues an event that depends on the target's type,
 * and the home button ends the activity through onFinish.
 */
package com.weltatro.bus.activities.selfie

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.weltatro.bus.application.BankIDActivity
import app.ui.ActivityDecorator
import app.ui.ActivityRoute
import app.ui.EventContextFactory
import app.ui.EventQueue
import app.ui.SharedLocks

abstract class SelfieHelpBaseActivity : BankIDActivity() {

    /** The flow the selfie screens run in. */
    val session: core.Session get() = mrtdFlow

    abstract fun layoutResId(): Int
    abstract fun bindViews()
    abstract fun initViews()
    abstract fun currentFragment(): Fragment?
    abstract fun activeTarget(): Any?

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        // Recreate fragments from updated resources
        val host = fragmentHost()
        val fragment = currentFragment()
        if (fragment != null) {
            // commitNow removes the old instance before setContentView inflates the layout again
            // and bindViews runs.
            host.beginTransaction().remove(fragment).commitNow()
            host.executePendingTransactions()
        }
        super.onConfigurationChanged(newConfig)
        setContentView(layoutResId())
        ActivityDecorator.apply(this)
        bindViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId())
        bindViews()
        initViews()
        ActivityDecorator.apply(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onFinish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // A target of neither type queues nothing, and activeTarget is called again for each check
        // and cast.
        if (activeTarget() is SharedLocks) {
            EventQueue.enqueueShared(
                activeTarget() as SharedLocks,
                EventContextFactory.from(session)
            )
        } else if (activeTarget() is ActivityRoute) {
            EventQueue.enqueueFragment(activeTarget() as ActivityRoute)
        }
    }

    override fun onFinish() {
        // Subclasses that override this replace both the OK result and the finish call.
        setResult(RESULT_OK)
        finish()
    }

    open fun onResumed() {}
}
