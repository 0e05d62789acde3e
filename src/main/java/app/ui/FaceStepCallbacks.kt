/*
 * Declares callbacks for the stages of a face step, plus a generic invokeMember entry.
 */
package app.ui

interface FaceStepCallbacks {
    fun onClickedFaceStepUp()

    fun onFaceStepStarted()

    fun onFaceStepRetried()

    fun invokeMember(index: Int, vararg values: Any?): Any?

    fun onFaceStepCancelled()

    fun onFaceStepFinished()
}
