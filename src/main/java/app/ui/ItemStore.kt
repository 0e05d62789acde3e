/*
 * Keeps a Glyph list in a state cell that starts empty and that updateItems replaces as a whole.
 * The modifier this class attaches reads that same cell. The content element receives the
 * measuring callback together with this store.
 */
package app.ui

import kotlin.collections.List

internal class ItemStore : CacheProvider, ItemSink {
   val items: StateCell<List<Glyph>> = FactoryRegistry.stateOf(EmptyGroups.empty())

   override fun updateItems(list: List<Glyph>) {
      items.value = list
   }

   override fun wrapModifier(
      original: ElementChain,
      index: Int,
      enabled: Boolean
   ): ElementChain {
      return original.then(ReadOnlyElement(this.items, index, enabled))
   }

   override fun wrapContent(
      original: ElementChain,
      available: Function4<SizeBounds, Anchor3, SpacingUtils, List<Glyph>, LayoutOutcome>
   ): ElementChain {
      return ModifierOps.chain(original, ItemContentElement(available, this))
   }
}
