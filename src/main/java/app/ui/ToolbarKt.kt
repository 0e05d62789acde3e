/*
 * Sets up a styled scope for toolbar content. ToolbarContent checks a composition-local flag,
 * provides it as true if it is not already set, and then calls drawToolbar. It passes each style
 * argument, or the current value from RequestFactory2 when that argument is null. drawToolbar
 * remembers an indication and colors derived from the accent, then provides these and the style
 * objects to its content.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Passed with the accent color to Color2.withAlpha to derive the content color.
 */
const val ToolbarElevation = 0.4f

/**
 * Defaults to false, so the outermost ToolbarContent always takes the providing branch.
 */
val ToolbarVisibleKey = staticCompositionLocalOf<Boolean> { false }

@Composable
fun rememberToolbarColors(
    base: RecordSource,
): LongPair5 {
    val container = base.accentColor()
    // Keyed on container, so the pair is rebuilt only when the accent color changes.
    return remember(container) {
        LongPair5(
            container = container,
            content = Color2.withAlpha(container, ToolbarElevation),
        )
    }
}

@Composable
fun ToolbarContent(
    colors: RecordSource? = null,
    textStyle: WindowState? = null,
    iconStyle: RegisterAction? = null,
    content: @Composable () -> Unit,
) {
    // Both branches call drawToolbar the same way and differ only in whether the flag is provided.
    if (ToolbarVisibleKey.current) {
        drawToolbar(
            colors = colors ?: RequestFactory2.currentRecordSource(),
            iconStyle = iconStyle ?: RequestFactory2.currentRegisterAction(),
            textStyle = textStyle ?: RequestFactory2.currentWindowState(),
            content = content,
        )
    } else {
        // Marks the subtree so nested calls skip installing the flag again.
        CompositionLocalProvider(
            ToolbarVisibleKey provides true,
            content = {
                drawToolbar(
                    colors = colors ?: RequestFactory2.currentRecordSource(),
                    iconStyle = iconStyle ?: RequestFactory2.currentRegisterAction(),
                    textStyle = textStyle ?: RequestFactory2.currentWindowState(),
                    content = content,
                )
            },
        )
    }
}

@Composable
fun drawToolbar(
    colors: RecordSource = RequestFactory2.currentRecordSource(),
    textStyle: WindowState = RequestFactory2.currentWindowState(),
    iconStyle: RegisterAction = RequestFactory2.currentRegisterAction(),
    content: @Composable () -> Unit,
) {
    val indication = rememberRippleIndication()
    // Derived from the colors actually passed in, so the toolbar colors follow any override.
    val toolbarColors = rememberToolbarColors(colors)
    // Descendants reading these locals get the toolbar's values instead of the outer ones.
    CompositionLocalProvider(
        FieldReader.localRecordSource() provides colors,
        IconConstants.localIndication() provides indication,
        RippleDefaults.localRippleTheme() provides StandardRippleTheme,
        PaintFactory.localWindowState() provides textStyle,
        AnimationDefaults2.localToolbarColors() provides toolbarColors,
        EnrollmentFlows.localRegisterAction() provides iconStyle,
        content = content,
    )
}
