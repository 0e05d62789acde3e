/*
 * Flattens a modifier chain into a flat list of elements, grades how closely two elements match,
 * and pushes a node into a keyed holder. Flattening walks nested combined modifiers with an
 * explicit work list instead of recursion, so deep chains do not grow the call stack.
 */
package app.ui

/**
 * Utility functions for modifiers.
 */
internal object ModifierUtils2 {
  internal const val MODE_NONE: kotlin.Int = 0

  internal const val MODE_ONE: kotlin.Int = 1

  internal const val MODE_TWO: kotlin.Int = 2

  /**
   * The index is set to -1 once, and getDefault returns this same object on every call.
   */
  private val DEFAULT_MODIFIER: app.ui.SlotStoreHolder = app.ui.SlotStoreHolder().apply {
    setIndex(-1)
  }

  internal fun getDefault(): app.ui.SlotStoreHolder = DEFAULT_MODIFIER

  internal fun flattenModifiers(modifier: ek.u872u860, list: app.ui.ListHolder<ek._u1addu1ad0u1aca>): app.ui.ListHolder<ek._u1addu1ad0u1aca> = app.ui.ModifierUtils2.collectElements(modifier, list)

  /**
   * Equality is tested first, so an equal pair scores MODE_TWO even though it would also pass the
   * same-class test.
   */
  internal fun compareElements(first: ek._u1addu1ad0u1aca, other: ek._u1addu1ad0u1aca): kotlin.Int = if (app.ui.Objects2.areEqual(first, other)) MODE_TWO else if (app.ui.ReflectionUtils3.isSameClass(first, other)) MODE_ONE else MODE_NONE

  @Suppress("UNCHECKED_CAST")
  internal fun <T : app.ui.ModifierNodeBase> updateNode(holder: app.ui.AbstractKeyedHolder<T>, node: app.ui.ModifierNodeBase) {
    // Checks node with Objects2.checkNotNull before the unchecked cast to T.
    app.ui.Objects2.checkNotNull(node, app.ui.RuntimeChecks.decode("", (app.ui.SeedGenerator2.seed() xor 0x1528).toShort()))
    holder.update(node as T)
  }

  @Suppress("UNCHECKED_CAST")
  internal fun updateAnyNode(holder: app.ui.AbstractKeyedHolder<*>, node: app.ui.ModifierNodeBase) {
    // Casts away the star projection so that a holder of unknown node type can be handed to
    // updateNode.
    app.ui.ModifierUtils2.updateNode(holder as app.ui.AbstractKeyedHolder<app.ui.ModifierNodeBase>, node)
  }

  internal fun collectElements(modifier: ek.u872u860, list: app.ui.ListHolder<ek._u1addu1ad0u1aca>): app.ui.ListHolder<ek._u1addu1ad0u1aca> {
    // The work list starts with room for the larger of the output list's size and 16.
    val work = app.ui.ListHolder(kotlin.arrayOfNulls<ek.u872u860>(app.ui.MathUtils2.coerceAtLeast(list.getSize(), 16)), 0)
    work.add(modifier)
    var listener: app.ui.ListenerAdapter? = null
    while (work.getSize() != 0) {
      // If removeFromEnd takes the last entry, getSecond's part, pushed last, is handled before
      // getFirst's part.
      val current = app.ui.BuilderUtils.removeFromEnd(work, 1)
      when {
        current is ek._u1acbu1ac0u1aca -> {
          work.add(current.getFirst())
          work.add(current.getSecond())
        }

        current is ek._u1addu1ad0u1aca -> list.add(current)
        else -> {
          // The adapter wrapping list is created lazily, only for an entry that is neither
          // combined nor an element, and is then reused.
          if (listener == null) {
            listener = app.ui.ListenerAdapter(list)
          }
          current.forEachElement(listener)
        }
      }
    }
    // Returns the same list that was passed in, with the collected elements added.
    return list
  }
}
