/*
 * Holds a filter and a scope; its companion object serves as its item source key.
 */
package app.ui

data class EmbeddingRuleState(
    val filter: LongReducer,
    val scope: ScopeHandle
) : AbstractHolder() {
    override fun itemSource(): ItemSource<*> {
        return Key
    }

    companion object Key : ItemSource<EmbeddingRuleState>
}
