// ComposeUiNode is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.util.fastForEach

// Emits one UI node per lambda, each hosting that lambda's content.
class ComposedLambdas(
    private val lambdas: List<@Composable () -> Unit>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Iterates by index with no iterator; one node is emitted per list entry, in list order.
        lambdas.fastForEach { content ->
            val compositeKeyHash = currentCompositeKeyHash
            // The hash is read during composition and captured, so the update block stores it on
            // each node; ReusableComposeNode lets a node be reused for new content, with update
            // run again.
            ReusableComposeNode<ComposeUiNode, Applier<Any>>(
                factory = ComposeUiNode.Constructor,
                update = { set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash) },
                content = content,
            )
        }
    }
}
