/*
 * Merges config into the current launcher value, then provides that result and a label built from
 * value to content.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun ComposableBlock(value: Long, config: FormatConfig, content: @Composable () -> Unit) {
    val merged = Launcher2.current().current.merge(config)
    EntryFactory2.provide(arrayOf(DefaultsHolder2.current().provide(LabelProvider2.of(value)), Launcher2.current().provide(merged)), content)
}
