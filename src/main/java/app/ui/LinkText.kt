/*
 * Deprecated composable that draws annotated text and reports which character was tapped.
 * BasicText stores each layout result in remembered state. A tap gesture then maps the tap
 * position through that layout to a character offset, which is passed to onClick.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Deprecated(message = "Use Text or BasicText and pass an AnnotatedString that contains a LinkAnnotation. Check LinkAnnotation's documentation for more details and samples.")
@Composable
fun LinkText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit,
) {
    // Keeps the latest layout so a tap position can be mapped to a character offset.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keying pointerInput on onClick restarts the detector whenever a new callback arrives, so
    // taps reach the current lambda.
    val pressIndicator = Modifier.pointerInput(onClick) {
        // Taps that land before the first layout are ignored, because the stored result is still
        // null.
        detectTapGestures { pos ->
            layoutResult.value?.let { onClick(it.getOffsetForPosition(pos)) }
        }
    }
    // The caller's onTextLayout still receives every layout right after it is stored, and the tap
    // modifier is chained after the caller's modifier.
    BasicText(
        text = text,
        modifier = modifier.then(pressIndicator),
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}
