package app.ui

import android.app.Application

/**
 * The step-up screen's model, shared by the screen and its page: the kind of step-up the failed step asks for and the
 * page's texts. The texts are the app's hidden strings (GUIDE rule 1), of which this tree has none for this page: they
 * stay empty.
 */
class StepUpRequestedViewModel(application: Application) : StepViewModel2(application) {
    var stepKind: AuthType? = null
    val title: String = ""
    val buttonText: String = ""

    /** The screen's title. */
    fun text(): String = title
}
