/*
 * Turns a list of nodes into collector calls in list order; a node of any type not matched below
 * adds nothing.
 */
package app.ui

class DisplayListRenderer(private val nodes: List<ComponentBase>) : (MessageCollector) -> Unit {
    override fun invoke(collector: MessageCollector) {
        render(collector)
    }

    fun render(collector: MessageCollector) {
        for (node in nodes) {
            when (node) {
                is RankedLabel -> collector.addText(node.text)
                is DelegatingNode -> {
                    // The production type decides the flag; without a matching one the label kind does.
                    val kind = when (node.productionType) {
                        ProductionType.PRIMARY -> FlagType.PRIMARY_FLAG
                        // SECONDARY and TERTIARY share one flag, so the collector cannot tell them
                        // apart.
                        ProductionType.SECONDARY, ProductionType.TERTIARY -> FlagType.SHARED_FLAG
                        else -> when (node.codeLabelKind) {
                            // Only a PRIMARY label kind gets its own flag; any other kind falls
                            // back to the default flag.
                            ItemKind.PRIMARY -> FlagType.KIND_FLAG
                            else -> FlagType.DEFAULT_FLAG
                        }
                    }
                    collector.addEntry(kind, node.ledgerProductText, node.productName, node.cachedProducedLiters, node.productInstanceCount)
                }
                is LabelEntry -> collector.addLabel(node.text)
                is TaggedValue4 -> collector.addSeparator()
            }
        }
    }
}
