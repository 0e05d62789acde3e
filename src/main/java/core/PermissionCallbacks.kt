package core

import app.ui.PermissionActionHandler

/** What the up arrow and a close of the Bluetooth explainer do. */
interface MenuCallbacks {
    fun onFinish()
}

/**
 * The Bluetooth explainer's screen as its fragment's buttons call it (as [PermissionActionHandler]): the close
 * button is [onFinish], the action button [onPrimaryAction].
 */
interface PermissionCallbacks : PermissionActionHandler, MenuCallbacks {
    fun onPrimaryAction()

    fun onCancel()

    fun onReadMore()

    override fun onClose() = onFinish()

    override fun onAction() = onPrimaryAction()
}
