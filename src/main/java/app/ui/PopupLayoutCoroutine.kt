package app.ui

import androidx.compose.ui.window.PopupLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.observeLayout(context: PopupLayout) {
    // check the popup again after every frame while the scope is active
    while (isActive) {
        waitForFrame { }
        context.`_᫃_8`()
    }
}
