package app.ui

import android.app.Application

/**
 * The missing-NFC step-up screen's model: the step-up's model with the page's texts. The texts are the app's hidden
 * strings (GUIDE rule 1), of which this tree has none for this page: they stay empty.
 */
class AppStrings(application: Application) : StepViewModel2(application) {
    val title: String = ""
    val bodyText: String = ""
    val buttonText: String = ""

    /** The screen's title. */
    fun primaryName(): String = title
}
