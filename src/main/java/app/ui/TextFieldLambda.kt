/*
 * Holds a full set of TextField arguments so they can be passed wherever a composable lambda
 * taking a composer and an int is expected. invoke forwards to content, which calls textField with
 * each stored value in declaration order plus the composer.
 */
package app.ui

/**
 * Lambda adapter for `TextField` arguments.
 */
class TextFieldLambda(
    val value: String,
    val onValueChange: (String) -> Unit,
    val label: (String) -> Unit,
    val enabled: Boolean,
    val onContentChange: (Boolean) -> Unit,
    val modifier: Modifier,
    val readOnly: Boolean,
    val leadingIcon: (Composer?, Int) -> Unit,
    val trailingIcon: (Composer?, Int) -> Unit,
    val onKeyboardAction: (Composer?, Int) -> Unit,
    val keyboardActions: ArrangementSpec,
    val keyboardOptions: SearchBarColors,
    val maxLines: Float,
    val shadowElevation: Float,
    val tonalElevation: ChunkSource,
    val minLines: (FieldScope, Composer?, Int) -> Unit,
    val maxLength: Int,
    val not: Int,
    val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        content(composer, changed)
    }

    fun content(
        composer: Composer?,
        changed: Int,
    ) {
        // maxLength has its lowest bit forced on before FlagUtils2.setBit. not is passed to setBit
        // as it is. defaultFlags goes through untouched, and the changed argument is not
        // forwarded.
        textField(
            value,
            onValueChange,
            label,
            enabled,
            onContentChange,
            modifier,
            readOnly,
            leadingIcon,
            trailingIcon,
            onKeyboardAction,
            keyboardActions,
            keyboardOptions,
            maxLines,
            shadowElevation,
            tonalElevation,
            minLines,
            composer,
            FlagUtils2.setBit(maxLength or 1),
            FlagUtils2.setBit(not),
            defaultFlags,
        )
    }
}
