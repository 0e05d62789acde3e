/*
 * Shows ID-requirement help using the base activity's lifecycle. Its ResourceSettings view model
 * comes from a ViewModelProvider whose factory wraps the application's account. The view model
 * supplies the title, set in getHelpContent, and the analytics payload sent on every start. The
 * tagged fragment is refreshed in setupViews, which runs on creation and after each configuration
 * change.
 */
package com.weltatro.bus.activities.emrtd

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as _u1ac9u1ad5u1acb
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.emrtd.MrtdIdRequirementsHelpUiFragment
import app.ui.ActivityDecorator
import app.ui.Analytics
import app.ui.EventKey
import app.ui.IdRequirementsPresenter
import app.ui.LayoutIds
import app.ui.ProviderWrapper2
import app.ui.ResourceSettings
import app.ui.SeedGenerator2
import app.ui.DualKeyDecoder

class MrtdIdRequirementsHelpActivity : MrtdHelpBaseActivity(), IdRequirementsPresenter {

    @JvmField
    val viewModel = lazy {
        // Deferred until first use, which is updateTitle during the base onCreate.
        presenterOf(this)
    }

    @JvmField
    val layoutId : Int = LayoutIds.activity_id_requirements_help

    private val presenter : ResourceSettings
        get() = viewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Decoration runs after the base onCreate has inflated the layout, set up the views and
        // set the title.
        ActivityDecorator.decorate(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the event is logged again each time the screen returns to the
        // foreground.
        Analytics.track(EventKey.ID_REQUIREMENTS_HELP, presenter.requirementsAnalyticsPayload)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The base class has already inflated the layout again, so the new views are decorated
        // here.
        ActivityDecorator.decorate(this)
    }

    override fun getHelpContent(): Unit {
        updateTitle()
    }

    fun getHelpFragment(): MrtdIdRequirementsHelpUiFragment? {
        val fragments = fragmentHost()
        val firstSeed = (SeedGenerator2.value() xor 0x34a).toShort()
        val secondSeed = SeedGenerator2.value()
        val fragment = fragments.findFragmentByTag(
            DualKeyDecoder.decode(
                "",
                firstSeed,
                ((11449.inv() and secondSeed) or (secondSeed.inv() and 0x2cb9)).toShort()
            )
        )
        // Returns null when no fragment has the tag or the fragment is of another type.
        return fragment as? MrtdIdRequirementsHelpUiFragment
    }

    override fun findFragment(): Fragment? {
        return getHelpFragment()
    }

    fun updateTitle() {
        val presenter = this.presenter
        title = presenter.typeName
    }

    override fun setupViews() {
        // Nothing is refreshed if the fragment is not found.
        getHelpFragment()?.refreshHelpContent(this)
    }

    override fun onFrameStart() {
        // Frame start closes the help through onFinish, which the base class turns into RESULT_OK.
        onFinish()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    companion object {
        fun presenterOf(activity: MrtdIdRequirementsHelpActivity): ResourceSettings {
            // If the application is not a BankIDApplication, the factory receives a null account.
            return _u1ac9u1ad5u1acb(activity, ProviderWrapper2((activity.application as? BankIDApplication)?.account)).get(ResourceSettings::class.java)
        }
    }
}
