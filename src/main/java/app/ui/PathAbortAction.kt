/*
 * Running marks the held snapshot dirty and throws a StepException carrying it, and isActive
 * always returns false.
 */
package app.ui

class PathAbortAction(val stateRecord: Snapshot2) : TransitionRunner2(null) {

    override fun run() {
        stateRecord.dirty()
        throw StepException(stateRecord)
    }

    override fun isActive(): Boolean {
        return false
    }

}
