package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun taggedInvokeAction(text: String): @Composable () -> Unit = {
    Launcher2.launch(
        text = text,
        modifier = Modifier.styled(ModifierStyle.DEFAULT),
        shapes = ModeValue2.resolve(),
    )
}
