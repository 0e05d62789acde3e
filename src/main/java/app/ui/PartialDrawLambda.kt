/*
 * Stores every argument of one Slider call and replays them whenever it is invoked with a
 * Composer, so the call can be rerun as a composable lambda.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PartialDrawLambda(
    val density: DensityInfo,
    val text: String,
    val value: ValueCache<Float>,
    val modifier: Modifier,
    val onDone: ValueProducer<Unit>?,
    val minWidth: Int,
    val sizeState: Int,
    val callback: CallbackHolder<Unit>,
    val valueHolder: ValueHolder<MyValue>,
    val layoutOptions: LayoutOptions,
    val builder: Function3<ContentScope, Composer, Int, Unit>,
    val barrierSection: Int,
    val frameOfReferenceType: Int,
    val flags: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * The incoming changed value is not forwarded. barrierSection gets bit 0 set and, like
     * frameOfReferenceType, goes through updateChangedFlags, while flags reaches Slider unchanged.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        Slider(
            density,
            text,
            value,
            modifier,
            onDone,
            minWidth,
            sizeState,
            callback,
            valueHolder,
            layoutOptions,
            builder,
            composer,
            updateChangedFlags(barrierSection or 1),
            updateChangedFlags(frameOfReferenceType),
            flags,
        )
    }
}
