/*
 * Hosts a MrtdHelpUiFragment, looked up by tag, and routes its callbacks back to this activity.
 * Back, the home button, a close request and an unmapped flow state all end in onBackPressed,
 * which sets RESULT_OK and finishes. On start, the view model's flow state is mapped through
 * StateMapping to a step and document type, which are passed with the document id to
 * ErrorReporter.report. A configuration change removes the fragment, inflates the layout again and
 * reattaches the callbacks.
 */
package com.weltatro.bus.activities.emrtd

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.MrtdHelpUiFragment
import vh.ActivityCallbacks2
import com.weltatro.bus.application.BankIDActivity.Navigator as BannerDataSource
import vh.BuildConfig
import vh.DocumentType
import app.ui.ErrorDecoder
import vh.ErrorReporter
import vh.FlowState
import vh.FlowStep
import vh.HelpViewModel
import vh.Keep
import vh.Lazy
import vh.LazyFactory
import vh.StateMapping
import vh.ActivityUtil
import vh.ViewModelFactory4

@Keep
class MrtdHelpActivity : BankIDActivity(),
    ActivityCallbacks2 {

    @JvmField
    val viewModelLazy: Lazy = LazyFactory.createLazy(ViewModelFactory4(this))

    /**
     * Each access casts the lazily created value from ViewModelFactory4 to HelpViewModel.
     */
    private val viewModel: HelpViewModel
        get() = viewModelLazy.getValue() as HelpViewModel

    private fun getHelpFragment(): MrtdHelpUiFragment? {
        val code = BuildConfig.code()
        // the fragment tag is decoded at runtime
        return fragmentHost().findFragmentByTag(
            ErrorDecoder.decode("", ((code or 0xffffe346.toInt()) and (code.inv() or (-7354).inv())).toShort())
        ) as? MrtdHelpUiFragment
    }

    /**
     * The result is RESULT_OK however the screen is left.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCloseRequested() {
        onBackPressed()
    }

    /**
     * Dismissal takes no action; only onCloseRequested closes the activity.
     */
    override fun onHelpDismissed() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)

        // recreate fragment
        fragmentHost().let { fm ->
            getHelpFragment()?.let {
                fm.beginTransaction().remove(it).commit()
                // Runs the removal at once, so the tag lookup below cannot return the removed
                // instance.
                fm.executePendingTransactions()
            }
        }
        super.onConfigurationChanged(newConfig)
        setContentView(R.layout.mrtd_help_activity)
        // The newly inflated fragment is a new instance, so its callbacks must be set again.
        getHelpFragment()?.let { it.callbacks = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mrtd_help_activity)

        getHelpFragment()?.let { it.callbacks = this }

        setTitle(viewModel.title)

        ActivityUtil.attach(this)
        ActivityUtil.register(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        val flowState: FlowState? = viewModel.flowState
        // A null flow state gives -1 and takes the else branch; a mapped value of 3 yields step A
        // with type B.
        val index = if (flowState == null) -1 else StateMapping.flowStateMap[flowState.ordinal]
        val (currentStep, type) = when (index) {
            1 -> FlowStep.B to DocumentType.B
            2 -> FlowStep.B to DocumentType.D
            3 -> FlowStep.A to DocumentType.B
            4 -> FlowStep.A to DocumentType.D
            else -> {
                onBackPressed()
                // Returning here skips the report for unmapped states.
                return
            }
        }
        ErrorReporter.report(currentStep, type, viewModel.getDocumentId())
    }

    companion object {
        @JvmStatic
        fun getNavigator(activity: MrtdHelpActivity): BannerDataSource = activity.getNavigator()
    }
}
