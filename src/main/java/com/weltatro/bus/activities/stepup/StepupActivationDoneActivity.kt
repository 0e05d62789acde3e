package com.weltatro.bus.activities.stepup

import android.os.Bundle
import android.view.MenuItem
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.stepup.StepupActivationDoneUiFragment
import app.ui.ActivityDecorator
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.CountedBase
import app.ui.DoneActions

// @ActivityDecorator: no annotation of that name stands in the tree (app.ui.ActivityDecorator is the app bar object).
abstract class StepupActivationDoneActivity : BankIDActivity(), DoneActions {

    abstract fun viewState(): CountedBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isBusy2()) {
            restoreOrientation()
        }
        setContentView(layoutId())
        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)
    }

    override fun onStart() {
        super.onStart()
        if (!isBusy2()) {
            Analytics.log(targetRoute())
        }
    }

    override fun onSomething() {
        // Nothing to do on this screen
    }

    override fun isDone(): Boolean = true

    abstract fun findFragment(): StepupActivationDoneUiFragment?

    abstract fun layoutId(): Int

    abstract override fun onAbstractAction()

    abstract fun targetRoute(): AnalyticsEvent

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onFinish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Applies the stored orientation against the current one, then stores the current one
    private fun restoreOrientation() {
        val orientation = resources.configuration.orientation
        applyOrientation(orientation, viewState().flag())
        viewState().setOrientation(orientation)
    }
}
