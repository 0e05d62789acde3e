package vh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.StepViewModel

/** What the selfie too-many-attempts page shows: texts of the screen's model (hidden strings, GUIDE rule 1). */
class SelfieTooManyAttemptsViewState(model: StepViewModel) {
    val title: String = model.singleKeyText
    val imageUrl: String = model.shortKeyText
    val buttonText: String = model.doubleKeyText
}

/** Builds the page's [SelfieTooManyAttemptsViewState] over the model its screen shares (lazily, once attached). */
class SelfieTooManyAttemptsViewModelInit(private val fragment: Fragment) : () -> SelfieTooManyAttemptsViewState {
    override fun invoke(): SelfieTooManyAttemptsViewState =
        SelfieTooManyAttemptsViewState(ViewModelProvider(fragment.requireActivity())[StepViewModel::class.java])
}
