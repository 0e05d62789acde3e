package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun layoutColumn(items: List<Any?>, flag: Boolean, config: ContentLayoutConfig, header: @Composable (Any?) -> Unit, body: @Composable (Any?) -> Unit, footer: @Composable (Any?) -> Unit, keys: (Any?, Any?) -> Any) {
    val count = when {
        items.size == 1 -> 1
        flag -> 1
        else -> 2
    }
    return layoutItems(items, config.maxItemsInEachRow, flag, Modifier.fillMaxWidth(), count = count, header = header, body = body, footer = footer)
}

fun emptyLayout() {
    return error("Can not calculate layout for 0 contents")
}

fun wrapContent(block: @Composable (Any?) -> Unit) {
}
