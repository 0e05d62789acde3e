package app.ui

/**
 * An entry of the start page's action lists (its tabs and the two item lists of its content); a click runs it.
 * ContentLayout reads the entries it is handed as NodeBase (it shows them and hands the clicked one back), so an
 * action is one; its kind, value and tag are those of a bare node until a caller gives its own.
 */
abstract class StartupAction(kind: Int = 0, value: Any? = null, tag: String = "") : NodeBase(kind, value, tag)

/** Leaves the page idle (the screen's showIdle). */
object IdleAction : StartupAction()

/** Ends the page's loading (the screen's hideLoading). */
object StopLoadingAction : StartupAction()

/** Closes the page's sheet: the content's callback gets COMPLETED (the screen's createCallbackPresenter). This name's
 * lambda forms (CloseAction.kt with its piece) are out of the build. */
object CloseAction : StartupAction()

/** Shows the page's loading (the screen's showLoading). This name's Compose-lambda form (LoadAction.kt) is out. */
object LoadAction : StartupAction()
