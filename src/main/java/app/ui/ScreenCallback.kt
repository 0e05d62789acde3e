/*
 * A composable that hands all seventeen of its arguments, unchanged, to Launch.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun ScreenCallback(text: AnnotatedString, modifier: Modifier, color: Color, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamilyType?, letterSpacing: TextUnit, textDecoration: DecorationType?, mode: Mode?, lineHeight: TextUnit, overflow: TextOverflow, softWrap: Boolean, maxLines: Int, placeholders: Map<String, RenderPair>, onTextLayout: (LayoutResult) -> Unit, style: NumberProvider) {
	// The call is positional, so the order must match Launch's parameters; swapping same-typed
	// ones like fontSize and letterSpacing would still compile.
	Launch(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, mode, lineHeight, overflow, softWrap, maxLines, placeholders, onTextLayout, style)
}
