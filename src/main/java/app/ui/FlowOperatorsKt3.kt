package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

val LocalModifierProviderFactory: ProvidableCompositionLocal<ModifierProviderFactory?> =
    staticCompositionLocalOf { null }

/** Applies the provider's modifier, or wraps the provider in an element when it has none. */
fun Modifier.collectOrDefault(provider: ModifierProvider?): Modifier {
    val modifier = provider?.modifier ?: Modifier
    return then(if (modifier === Modifier) ModifierProviderElement(provider) else modifier)
}

fun bufferedOrNull(provider: ModifierProvider): ModifierProvider {
    return BufferedFlow(false, true, provider)
}

/** Creates a provider from the factory in the composition, remembered per factory. */
@Composable
fun rememberModifierProvider(): ModifierProvider? {
    val factory = LocalModifierProviderFactory.current ?: return null
    return remember(factory) { factory.create() }
}

fun synchronousOrNull(provider: ModifierProvider): ModifierProvider {
    return BufferedFlow(true, false, provider)
}
