package app.ui

import android.app.Application

/**
 * Base of the terms pages' models (the face terms' GeolocationViewModel): the texts that the terms page
 * (fragments.TermsUiFragment) shows on its button, its box and its subtitle, and [dispose], run when the model is
 * cleared.
 */
abstract class AndroidViewModelBase(application: Application) : BaseViewModel(application) {

    /** The accept button's text. */
    abstract fun getPrimaryTag(): String

    /** The text of the box the user ticks to accept the terms. */
    abstract fun getStatusText(): String

    /** The subtitle's text (shown where a page shows its subtitle). */
    abstract fun getWarningText(): String

    /** Lets go of what the model holds; runs when the model is cleared. */
    open fun dispose() {}

    override fun onCleared() {
        super.onCleared()
        dispose()
    }
}
