/*
 * Text listener whose onTextChanged does nothing, for callers that need a listener.
 */
package app.ui

object EmptyObserver : TextListener {
    override fun onTextChanged(job: ActivityJob) {}
}
