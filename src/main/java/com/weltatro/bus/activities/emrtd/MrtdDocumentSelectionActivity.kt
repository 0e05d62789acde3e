/*
 * Runs the screen where the user picks an identity document type for the mrtdFlow session, hosting
 * a UI fragment that reports back through the listener callbacks. A chosen type is stored in
 * mrtdFlow, and help screens are then opened through one shared result launcher whose results are
 * forwarded to the caller. The handler built in onCreate is handed to the message queue on every
 * resume, and the queue is paused again on pause. A configuration change rebuilds the layout and
 * decoration and reattaches the fragment.
 */
package com.weltatro.bus.activities.emrtd

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import androidx.lifecycle.ViewModelProvider as ViewModelResolver
import app.ui.ActivityDecorator
import app.ui.ActivityHandler
import app.ui.DocumentSelectionListener
import app.ui.DocumentType
import app.ui.EventContextFactory
import app.ui.EventKey
import app.ui.EventQueue
import app.ui.LayoutIds
import app.ui.SessionConfig2
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.emrtd.MrtdDocumentSelectionUiFragment

class MrtdDocumentSelectionActivity : BankIDActivity(), DocumentSelectionListener {

    /**
     * ViewModelProvider scopes this instance to the activity, so it survives configuration
     * changes; it supplies the title set in onCreate.
     */
    private val viewModel: SessionConfig2 by lazy {
        ViewModelResolver(this).get(SessionConfig2::class.java)
    }
    /**
     * Assigned in onCreate, before onResume passes it to the message queue; reading it earlier
     * would throw because it is lateinit.
     */
    private lateinit var handler: Handler

    /**
     * Registered during construction, as the result API requires before the activity starts;
     * onRetry and setListener both launch through it.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityContract()
    ) {
        this.onActivityResultInternal(it)
    }

    private fun resetState(): SessionConfig2 {
        return this.viewModel
    }

    private fun uiFragment(): MrtdDocumentSelectionUiFragment? {
        // The fragment may be missing, so the lookup stays nullable.
        return fragmentHost().findFragmentByTag("") as? MrtdDocumentSelectionUiFragment
    }

    private fun onActivityResultInternal(activityResult: ActivityResult) {
        // Pass the result on unless there is a session that is no longer active
        val session = mrtdFlow.session()
        // A null session forwards and finishes, and an active one does the same, but an inactive
        // one leaves this activity open and drops the result.
        if (session == null || session.isActive()) {
            setResult(activityResult.resultCode, activityResult.data)
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        val fragmentManager = fragmentHost()
        val documentUiFragment = this.uiFragment()
        // The removal runs synchronously, so the lookup after setContentView cannot return this
        // removed instance.
        if (documentUiFragment != null) {
            fragmentManager.beginTransaction().remove(documentUiFragment).commit()
            fragmentManager.executePendingTransactions()
        }

        // The decoration steps repeat what onCreate does, because the content view has just been
        // replaced.
        super.onConfigurationChanged(newConfig)
        this.setContentView(LayoutIds.resourceId021)
        ActivityDecorator.decorate(this)
        ActivityDecorator.attach(this)
        // Re-attach this activity as the fragment's host for UI callbacks
        val documentUiFragment2 = this.uiFragment()
        documentUiFragment2?.attachHost(this)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.resourceId021)


        // Attach this activity as the fragment's host for UI callbacks
        val documentUiFragment = this.uiFragment()
        documentUiFragment?.attachHost(this)


        // Kept so each onResume can reattach the message queue with the same handler.
        handler = Handler(ActivityHandler(this))
        setTitle(resetState().title())
        ActivityDecorator.decorate(this)
        ActivityDecorator.attach(this)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                onFinish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        messageQueue().pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears any type chosen before a help screen was opened, so returning here starts with no
        // selection.
        mrtdFlow.documentType = null
        messageQueue().attach(this, handler)
    }

    override fun onStart() {
        super.onStart()
        // Posted on every start with a context built from mrtdFlow, so it fires again after the
        // activity returns from the background.
        EventQueue.postKey(EventKey.START, EventContextFactory.fragmentEventContext(mrtdFlow))
    }
    /**
     * The type is stored before launching, and onResume clears it once the user comes back.
     */
    override fun setListener(listener: DocumentType) {
        mrtdFlow.documentType = listener
        this.resultLauncher.launch(Intent(this, MrtdDocumentTypeHelpActivity::class.java))

    }

    override fun onFinish() {
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1)
        finishWith(this.navigationMode())
    }


    override fun resetStateCallback() {
        // Nothing to do
    }

    override fun onCancel() {
        // Started without the result launcher, so its outcome never reaches
        // onActivityResultInternal.
        startActivityFor(
            Intent(this, MrtdIdRequirementsHelpActivity::class.java), this.navigationMode(),
        )
    }


    override fun onRetry() {
        this.resultLauncher.launch(Intent(this, MrtdNoIdHelpActivity::class.java))
    }


    /**
     * Always true.
     */
    override val isReady: Boolean
        get() = true

    companion object {
        val label: String = ""

        const val maxItems: Int = 8
    }
}
