/*
 * Hosts a step screen whose UI fragment is found by tag and given this activity as its presenter,
 * both on creation and after each configuration change. The view model is created lazily and also
 * serves as the step view model that the parent activity observes. Entering the screen hands off
 * to goToNextStep, and finishing returns result code 4.
 */
package com.weltatro.bus.activities.stepup

import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.ActivityDecorator
import app.ui.AppStrings
import app.ui.KeySeedSource
import app.ui.LayoutIds
import app.ui.SeedSource
import app.ui.SingleKeyStringCrypt
import app.ui.StepUpScreen
import app.ui.StepViewModel2
import app.ui.StringCrypt
import com.weltatro.bus.fragments.stepup.StepUpMissingNFCUiFragment

class StepUpMissingNFCActivity : StepUpNavigatingActivity(), StepUpScreen {

    /**
     * Looks the fragment up again on every access using a tag decoded at run time, so it is null
     * when no fragment has that tag or the fragment is of another type.
     */
    private val uiFragment: StepUpMissingNFCUiFragment?
        get() {
            val fragmentManager = supportFragmentManager
            val seed = KeySeedSource.next()
            return fragmentManager.findFragmentByTag(
                SingleKeyStringCrypt.decode(
                    "",
                    ((seed or 0xffffad72.toInt()) and (seed.inv() or (-21134).inv())).toShort()
                )
            ) as? StepUpMissingNFCUiFragment
        }

    val viewModel: AppStrings by lazy { ViewModelProvider(this).get(AppStrings::class.java) }

    /**
     * The old fragment is removed synchronously before the main layout is inflated again. The
     * fragment found after re-inflation is then given this activity as its presenter.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        applyConfig(configuration)
        val fragment = uiFragment
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            supportFragmentManager.executePendingTransactions()
        }
        super.onConfigurationChanged(configuration)
        setContentView(LayoutIds.MAIN)
        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)
        val freshFragment = uiFragment
        if (freshFragment != null) {
            freshFragment.presenter = this
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.MAIN)
        val fragment = uiFragment
        if (fragment != null) {
            fragment.presenter = this
        }
        // The first access to viewModel here creates it through ViewModelProvider, so it is bound
        // to this activity's ViewModelStore.
        setTitle(viewModel.primaryName())
        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)
    }

    /**
     * Starts the geolocation-driven transition; the view model's geoResult then decides which flow
     * opens.
     */
    override fun onEnter() {
        goToNextStep()
    }

    /**
     * Code 4 matches the branch in StepUpNavigatingActivity.onFlowResult that takes no action.
     */
    override fun onFinish() {
        setResult(4)
        finish()
    }

    override fun stepViewModel(): StepViewModel2 = viewModel

    companion object {
        @JvmField
        val KEY: String

        /**
         * Evaluated once, when the class is initialised, from two seeds taken from SeedSource.
         */
        init {
            val i = SeedSource.next()
            val i1 = SeedSource.next()
            KEY = StringCrypt.decodeText(
                "",
                ((i or 0x7b15) and (i.inv() or 31509.inv())).toShort(),
                ((i1 or 0x476c) and (i1.inv() or 18284.inv())).toShort()
            )
        }
    }
}
