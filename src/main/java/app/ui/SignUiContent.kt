/*
 * Composable body for a text field. It layers label padding and semantics, error semantics with a
 * localized message, and a default minimum size onto the caller's modifier. It picks a cursor
 * brush from the colors for the error state, then passes the value, callbacks, keyboard and line
 * settings and a remembered SignUiDecoration to basicTextField. Trace start and end bracket the
 * work only while tracing is active.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Holds every rendering parameter, so the composable can later be invoked with only a composer and
 * change flags; the nullable lambdas are optional content slots.
 */
class SignUiContent(val modifier: Modifier,
       val label: Function2<Composer, Int, Unit>?,
       val density: ScreenDensity,
       val isError: Boolean,
       val colors: FieldColors,
       val value: String,
       val onValueChange: Function1<String, Unit>,
       val enabled: Boolean,
       val readOnly: Boolean,
       val textStyle: FieldTextStyle,
       val keyboardSettings: KeyboardSettings,
       val keyboardHandlers: KeyboardHandlers,
       val singleLine: Boolean,
       val maxLines: Int,
       val minLines: Int,
       val transformation: TextTransformation,
       val interactionTracker: InteractionTracker,
       val placeholder: Function2<Composer, Int, Unit>?,
       val leadingIcon: Function2<Composer, Int, Unit>?,
       val trailingIcon: Function2<Composer, Int, Unit>?,
       val prefix: Function2<Composer, Int, Unit>?,
       val suffix: Function2<Composer, Int, Unit>?,
       val supportingText: Function2<Composer, Int, Unit>?,
    val contentPadding: FieldPadding) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Tracer.log(composer, StringDecoder.decodeString("", (KeySeed.current() xor 0xffffe1d6.toInt()).toShort(), (KeySeed.current() xor 0xffffbc03.toInt()).toShort()))
        // Nothing changed since the last composition: skip this group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The skip path returns before this point, so traceStart and traceEnd stay paired.
        if (Tracer.isTracing()) {
            Tracer.traceStart(-1886965181, changed, -1, SingleKeyDecoder.decode("", (TraceKeySeed.current() xor 0xffff9414.toInt()).toShort()))
        }
        // With a label, the field gets merged semantics and extra top padding.
        val labelModifier = modifier.then(if (label != null) PaddingModifiers.padding(SemanticsModifiers.semantics(Modifier, true, EmptySemantics.INSTANCE), 0.0f, density.toDp(FieldDimens.labelTopPadding()), 0.0f, 0.0f, 13, null) else Modifier)
        val errorModifier = ErrorSemantics.errorSemantics(labelModifier, isError, ComposeStrings.getString(MessageKeys.errorMessageKey(MessageIds.defaultError), composer, 0))
        val defaults: FieldDefaults = FieldDefaults.INSTANCE
        // Applied last, so the FieldDefaults minimum width and height apply to the padded,
        // annotated field.
        val sizedModifier = SizeModifiers.defaultMinSize(errorModifier, defaults.minWidth(), defaults.minHeight())
        // The cursor color switches with isError, matching the error semantics above.
        val cursorBrush = SolidBrush(colors.cursorColor(isError), null)
        // The decoration gets the same value, enabled, line, transformation and interaction state
        // as the field, plus all slots, colors and padding, and is remembered under a fixed key.
        TextFields.basicTextField(value, onValueChange, sizedModifier, enabled, readOnly, textStyle, keyboardSettings, keyboardHandlers, singleLine, maxLines, minLines, transformation, null, interactionTracker, cursorBrush, ComposableLambdas.remember(1474611661, true, SignUiDecoration(value, enabled, singleLine, transformation, interactionTracker, isError, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, colors, contentPadding), composer, 54) as Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>, composer, 0, 196608, 4096)
        if (Tracer.isTracing()) {
            Tracer.traceEnd()
        }
    }

}
