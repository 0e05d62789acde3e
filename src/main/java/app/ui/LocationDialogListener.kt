package app.ui

/** The terms screen as its page (fragments.TermsUiFragment) sees it: the user accepted the terms. */
interface LocationDialogListener {
    fun onReset()
}
