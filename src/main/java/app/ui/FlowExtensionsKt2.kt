package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

/**
 * Appends a [ProducerModifier] for [producer] and [changeProducer] to this modifier.
 *
 * @param producer The [ProducerWrapper] into which the model provider is packed.
 * @param changeProducer A closure that provides a new value.
 * @return [Modifier] This modifier followed by the new element.
 * */
fun <T> Modifier.composeWithProducer(
    producer: ProducerWrapper<T>,
    changeProducer: () -> T
): Modifier {
    val inspectorInfo: InspectorInfo.() -> Unit = if (isDebugInspectorInfoEnabled) {
        {
            name = "composeWithProducer"
            properties["producer"] = producer
            properties["changeProducer"] = changeProducer
        }
    } else NoInspectorInfo
    return this.then(
        ProducerModifier(
            producer,
            changeProducer,
            inspectorInfo
        )
    )
}
