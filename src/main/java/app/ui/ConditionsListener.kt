package app.ui

/** The fingerprint conditions screen: the user accepted the conditions. */
interface ConditionsListener {
    fun onComplete()
}
