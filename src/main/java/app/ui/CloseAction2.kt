/*
 * Function object that closes the session it is given and returns nothing.
 */
package app.ui

object CloseAction2 : (Session) -> Unit {
    override fun invoke(session: Session) = session.close()
}
