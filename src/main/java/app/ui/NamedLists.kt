/*
 * Bundles two NodeBase lists under a name, defaulted via NameProvider.
 */
package app.ui

data class NamedLists(
    val name: String = NameProvider.defaultName(""),
    val firstItems: List<NodeBase>,
    val secondItems: List<NodeBase>
)
