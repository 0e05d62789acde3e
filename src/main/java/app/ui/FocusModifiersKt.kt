package app.ui

import kotlin.ReplaceWith

/** Deprecated: Use focusProperties() instead. */
@Deprecated(
    message = "Use focusProperties() instead",
    replaceWith = ReplaceWith("this.focusProperties(focusOrderReceiver)", "androidx.compose.ui.focus.focusProperties")
)
fun focusProperties2(modifier: UiModifier, focusOrderReceiver: (FocusOrderSpec) -> Unit): UiModifier {
    return FocusPropertiesModifier.apply(
        modifier,
        FocusPropertiesLambda(FocusPropertiesCallback(focusOrderReceiver))
    )
}

/** Deprecated: Use focusRequester() instead. */
@Deprecated(
    message = "Use focusRequester() instead",
    replaceWith = ReplaceWith("this.focusRequester(focusRequester)", "androidx.compose.ui.focus.focusRequester")
)
fun focusRequesterCompat(modifier: UiModifier, focusRequester: FocusRequestHandle): UiModifier {
    return FocusRequesterModifier.apply(modifier, focusRequester)
}

/** Deprecated: Use focusProperties() and focusRequester() instead. */
@Deprecated(
    message = "Use focusProperties() and focusRequester() instead",
    replaceWith = ReplaceWith("this.focusRequester(focusRequester).focusProperties(focusOrderReceiver)", "androidx.compose.ui.focus.focusProperties, androidx.compose.ui.focus.focusRequester")
)
fun focusPropertiesAndRequester(modifier: UiModifier, focusRequester: FocusRequestHandle, focusOrderReceiver: (FocusOrderSpec) -> Unit): UiModifier {
    return FocusPropertiesModifier.apply(
        FocusRequesterModifier.apply(modifier, focusRequester),
        ConditionalCallbackHandler(FocusPropertiesCallback(focusOrderReceiver))
    )
}
