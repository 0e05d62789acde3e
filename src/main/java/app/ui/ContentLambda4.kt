/*
 * Stores every argument of one SliderField call so that the call can be replayed as a composable
 * lambda taking a Composer and an Int. Each invoke passes the stored values along unchanged, with
 * the supplied Composer in their midst. The three change-flag words go through updateChangedFlags,
 * and the first of them also gets bit 0 set. The default word is passed as it is.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentLambda4(
    val label: String,
    val onChange: (String) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val format: FormatConfig,
    val onClick: (Composer, Int) -> Unit,
    val onDrag: (Composer, Int) -> Unit,
    val onDoubleClick: (Composer, Int) -> Unit,
    val thumb: (Composer, Int) -> Unit,
    val track: (Composer, Int) -> Unit,
    val tick: (Composer, Int) -> Unit,
    val labelSlot: (Composer, Int) -> Unit,
    val focusableEnabled: Boolean,
    val icons: IconFactory?,
    val timeout: TimeoutConfig?,
    val dispatcher: ActionDispatcher?,
    val focusable: Boolean,
    val flags: Int,
    val flags2: Int,
    val interactionSource: InteractionChannel?,
    val arrangement: ArrangementSpec?,
    val layoutState: LayoutStateHolder,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val default: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * The parameter named changed shadows the field of the same name and is not forwarded. Only
     * the stored words reach SliderField, which is why the first one is read through this.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        SliderField(
            label,
            onChange,
            modifier,
            enabled,
            readOnly,
            format,
            onClick,
            onDrag,
            onDoubleClick,
            thumb,
            track,
            tick,
            labelSlot,
            focusableEnabled,
            icons,
            timeout,
            dispatcher,
            focusable,
            flags,
            flags2,
            interactionSource,
            arrangement,
            layoutState,
            composer,
            updateChangedFlags(this.changed or 1),
            updateChangedFlags(changed1),
            updateChangedFlags(changed2),
            default,
        )
    }
}
