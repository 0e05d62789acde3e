/*
 * Zero-argument producer that reads the holder's current value each time it is called.
 */
package app.ui

class LazyValueLambda(val holder: MutableValueHolder<Context3?>) : LambdaBase<Context3?>(0), ValueProducer<Context3?> {
    
    public override fun invoke(): Context3? {
        return this.holder.value
    }
}
