/*
 * Each invocation replaces the holder's value with the Flag built from the seed's current value.
 */
package app.ui

class DeferredAction6(private val flow: ValueHolder<Flag>, private val seed: SizeCache) :
    LambdaBase(0), Function0<Unit> {

    override fun invoke() = update()

    fun update() {
        flow.set(Flag.fromSeed(seed.get()))
    }
}
