/*
 * Adds items from an Iterable, an ItemSequence or an ItemPair array into a TargetCollection. Each
 * public addAll passes a fixed id and its arguments to forward. forward chooses a
 * CollectionAddImpl method by the id's remainder against a divisor that depends on
 * SeedSource.key().
 */
package app.ui

class CollectionAdders : CollectionExtensions() {
    companion object {
        @JvmStatic
        fun forward(id: Int, vararg args: Any?): Any? {
            // A remainder that matches no case returns null without adding anything, and a matched
            // case also returns null once the add has run.
            when (id % (0x866613cd.toInt() xor SeedSource.key())) {
                147 -> CollectionAddImpl.addAllFromIterable(args[0] as TargetCollection, args[1] as Iterable<*>)
                148 -> CollectionAddImpl.addAllFromSequence(args[0] as TargetCollection, args[1] as ItemSequence)
                149 -> CollectionAddImpl.addAllFromArray(args[0] as TargetCollection, args[1] as Array<ItemPair>)
                else -> return null
            }
            return null
        }

        @JvmStatic
        fun addAll(target: TargetCollection, sequence: ItemSequence) {
            forward(611304, target, sequence)
        }

        @JvmStatic
        fun addAll(target: TargetCollection, items: Iterable<*>) {
            forward(305725, target, items)
        }

        @JvmStatic
        fun addAll(target: TargetCollection, items: Array<ItemPair>) {
            forward(485088, target, items)
        }
    }
}
