/*
 * Commits, dispatches and finishes the edit inside a begin/end bracket in DisableFlagAction mode,
 * then switches the mode to FocusOwner.
 */
package app.ui

class FinishEditAction(val editor: EditSession) : Function0<Unit> {

    override fun invoke() = finish()

    fun finish() {
        editor.beginEdit()
        editor.setMode(DisableFlagAction)
        editor.commit().dispatch().finishEdit()
        editor.endEdit()
        editor.setMode(FocusOwner)
    }
}
