/*
 * Keeps an ordered list of composable item builders and draws them into a ContainerScope. add
 * wraps its arguments in a ProducerLoop call, Render invokes each entry in insertion order, and
 * clear empties the list.
 */
package app.ui

import androidx.compose.runtime.Composable

class ComposableRegistry {
    val items = FlowBuildersKt3.list<@Composable ContainerScope.() -> Unit>()

    fun clear() {
        items.clear()
    }

    fun add(
        title: @Composable () -> String,
        modifier: Modifier3 = Modifier3,
        showModal: Boolean = true,
        content: (@Composable ItemContentScope.() -> Unit)? = null,
        onAction: () -> Unit,
    ) {
        items.add {
            ProducerLoop(title, showModal, modifier, content, onAction)
        }
    }

    @Composable
    fun Render(scope: ContainerScope) {
        val list = items
        for (index in 0 until list.size) {
            list[index](scope)
        }
    }
}
