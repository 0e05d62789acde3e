package app.ui

/**
 * Returns the entry's value; the scope is not used.
 */
public class ResultCombiner : Function2<SaveScope, SavedEntry, Any?> {
    override fun invoke(p1: SaveScope, p2: SavedEntry): Any? = p2.value()

    public companion object {
        @JvmField
        public val INSTANCE: ResultCombiner = ResultCombiner()
    }
}
