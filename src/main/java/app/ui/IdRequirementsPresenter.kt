package app.ui

/** The help on which documents can be read, as its fragment's button reaches it: the button closes the help. */
interface IdRequirementsPresenter {
    fun onFrameStart()
}
