/*
 * Two-argument composable callback: invoke forwards to update, which passes the held state and
 * repository to assignValue with scope's lowest bit set.
 */
package app.ui

class FlagsAction(private val composable: FloatState, private val repo: Repository2, private val scope: Int) : Lambda(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        update(composer, changed)
        return Unit
    }

    fun update(composer: Composer, changed: Int) {
        assignValue(composable, repo, composer, Flags.of(scope or 1))
    }
}
