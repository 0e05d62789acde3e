package wz

/** The step-up selection screen as its page calls it: the page's first and second choice. */
interface StepUpListener {
    fun onPrimarySelected()

    fun onSecondarySelected()
}
