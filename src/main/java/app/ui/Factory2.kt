/*
 * ItemSource for EmbeddingRuleState that declares no members of its own.
 */
package app.ui

class Factory2 : ItemSource<EmbeddingRuleState>
