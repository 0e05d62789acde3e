package app.ui

import android.app.Application

/**
 * The step-up selection screen's model, shared by the screen and its page (which named it StepUpViewModel): the
 * step-up's model with the page's texts. The texts are the app's hidden strings (GUIDE rule 1), of which this tree has
 * none for this page: they stay empty.
 */
class StepUpSelectionViewModel(application: Application) : StepViewModel2(application) {
    val title: String = ""
    val titleText: String = ""
    val firstDetail: String = ""
    val firstButtonText: String = ""
    val secondDetail: String = ""
    val secondButtonText: String = ""
}
