/*
 * Implements an immutable hash set backed by a trie rooted at a HashSetNode, with the element
 * count stored beside it. Single adds and removes go straight to the root node and return a new
 * set only when the node changes. Bulk operations copy the set into a HashSetBuilder, apply the
 * change and build a new set. Every lookup hashes the element, using 0 for null, and starts at
 * trie level 0.
 */
package app.ui

internal class PersistentHashSet2<E>(
   public val root: HashSetNode<E>,
   public override val size: Int
) : AbstractSet<E>(), TranslationCollection<E> {

   /**
    * Each bulk change follows one pattern: seed a builder from this set, apply the change to it,
    * then build the result.
    */
   public override fun addAllInternal(elements: Collection<E>): TranslationCollection<E> {
      val builder: HashSetBuilder<E> = this.builder()
      builder.addAll(elements)
      return builder.build()
   }

   public override fun addInternal(element: E): TranslationCollection<E> {
      val newRoot: HashSetNode<E> = this.root.add(element?.hashCode() ?: 0, element, 0)
      // An unchanged root, such as when the element is already present, returns this same set; any
      // other root means one element was added, so size grows by exactly one.
      if (this.root === newRoot) {
         return this
      }
      return PersistentHashSet2(newRoot, this.size + 1)
   }

   public override fun builder(): HashSetBuilder<E> {
      // The builder is seeded with this set, so it starts with the same elements.
      return PersistentHashSet(this)
   }

   public override fun contains(element: E): Boolean {
      val hash: Int
      if (element != null) {
         hash = element.hashCode()
      } else {
         hash = 0
      }

      return this.root.contains(hash, element, 0)
   }

   public override fun containsAll(elements: Collection<E>): Boolean {
      // When the argument is another trie-backed set, its root is compared node by node; any other
      // collection falls back to AbstractSet's element-by-element check.
      if (elements is PersistentHashSet2<E>) {
         return this.root.containsAllNodes(elements.root, 0)
      } else {
         return if (elements is PersistentHashSet<E>) this.root.containsAllNodes(elements.root(), 0) else super.containsAll(elements)
      }
   }

   public override fun emptyBuilder(): TranslationCollection<E> {
      return emptyOf<E>()
   }

   public override fun iterator(): Iterator<E> {
      return HashSetIterator(this.root)
   }

   public override fun removeAllInternal(elements: Collection<E>): TranslationCollection<E> {
      val builder: HashSetBuilder<E> = this.builder()
      builder.removeAll(elements)
      return builder.build()
   }

   public override fun removeIfInternal(condition: (E) -> Boolean): TranslationCollection<E> {
      val builder: HashSetBuilder<E> = this.builder()
      removeIf(builder, condition)
      return builder.build()
   }

   public override fun removeInternal(element: E): TranslationCollection<E> {
      val newRoot: HashSetNode<E> = this.root.remove(element?.hashCode() ?: 0, element, 0)
      // An unchanged root means the element was absent; otherwise exactly one element was removed
      // and size drops by one.
      if (this.root === newRoot) {
         return this
      }
      return PersistentHashSet2(newRoot, this.size - 1)
   }

   public override fun retainAllInternal(elements: Collection<E>): TranslationCollection<E> {
      val builder: HashSetBuilder<E> = this.builder()
      builder.retainAll(elements)
      return builder.build()
   }

   companion object {
      /**
       * One shared empty instance holding the empty node and size 0.
       */
      private val EMPTY: PersistentHashSet2<Nothing> = PersistentHashSet2(HashSetNode.Companion.empty(), 0)

      @Suppress("UNCHECKED_CAST")
      public fun <E> emptyOf(): TranslationCollection<E> {
         // The cast holds for any E because EMPTY contains no elements.
         return EMPTY as TranslationCollection<E>
      }
   }
}
