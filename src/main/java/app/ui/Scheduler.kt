package app.ui

/** The location explainer as its fragment's buttons reach it: continue (the permission or its settings), read more, close. */
interface Scheduler {
    fun onContinue()
    fun onReadMore()
    fun onFinish()
}
