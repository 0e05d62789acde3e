/*
 * Builds the modifiers for an alert node. Measurement wraps the caller's modifier in a
 * MeasureAdapter built from the two counters. contentText reads the current text from the mutable
 * content holder. applyTransition always chains the focus link and adds the decorated
 * ContentHolder only when z is true.
 */
package app.ui

class AlertConfig(private val focusRequester: FocusLink, val isEnabled: Boolean, val title: String, private val label: String, private val subtitle: String, private val visibility: Visibility, val content: MutableValueHolder<TextContent>, val onDismiss: SingleArgFunction<in Boolean, Unit>, private val startCounter: NativeCounter, private val endCounter: NativeCounter) : BaseNode2() {

    override fun modifierFor(modifier: Modifier3, z: Boolean):Modifier3 {
        return modifier.measuredBy(MeasureAdapter(z, startCounter, endCounter))
    }

    override fun contentText(): String {
        return content.value.text()
    }

    override fun applyTransition(modifier: Modifier3, s: String, z: Boolean): Modifier3 {
        val base = modifier.applyFlow(focusRequester)
        // When z is false, the focus-linked modifier is combined with Modifier3.NONE, so no
        // decoration is added.
        val extra = if (z) {
            Modifier3.NONE
                .decorate(isEnabled,ContentHolder(content, s, onDismiss, isEnabled),s, title, label , subtitle, visibility)
        } else {
            Modifier3.NONE
        }
        return base.combine(extra)
    }


}
