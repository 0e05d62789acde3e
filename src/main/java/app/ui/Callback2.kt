package app.ui

interface Callback2 {

    fun onCancel()

    fun onComplete()
}
