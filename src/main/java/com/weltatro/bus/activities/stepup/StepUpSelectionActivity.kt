package com.weltatro.bus.activities.stepup

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.ActivityDecorator
import app.ui.LayoutIds
import app.ui.StepUpSelectionViewModel
import app.ui.StepViewModel2
import com.weltatro.bus.fragments.stepup.StepUpSelectionUiFragment
import wz.StepUpListener

/**
 * The step-up selection screen, which the step-up screen opens when the failed step leaves the kind of step-up to the
 * user: the page's first choice goes on with the face step-up, its second with the chip reading (the base's two ways
 * on). The up button ends it with result 4, as the other step-up screens do.
 */
class StepUpSelectionActivity : StepUpNavigatingActivity(), StepUpListener {

    val viewModel: StepUpSelectionViewModel by lazy { ViewModelProvider(this).get(StepUpSelectionViewModel::class.java) }

    override fun stepViewModel(): StepViewModel2 = viewModel

    private fun fragment(): StepUpSelectionUiFragment? =
        fragmentHost().findFragmentById(com.weltatro.bus.R.id.step_up_selection_fragment) as? StepUpSelectionUiFragment

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.STEP_UP_SELECTION)
        fragment()?.listener = this
        setTitle(viewModel.title)
        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)
    }

    override fun onPrimarySelected() {
        navigateNext()
    }

    override fun onSecondarySelected() {
        resetState()
    }

    override fun onFinish() {
        setResult(4)
        finish()
    }
}
