/*
 * Holds an enabled flag, eight factories and two callbacks for an EventListener. Each factory is
 * created by its own createFactory() call, and each callback starts as a no-op function. Setters
 * and getters pair by field, not by number. setFactoryN feeds getFactoryM for (N, M) = (1,3),
 * (2,4), (3,7), (4,2), (5,8), (6,1), (7,5), (8,6). setCallback1 feeds getCallback2, and
 * setCallback2 feeds getCallback1.
 */
package app.ui

class StyleHolder : EventListener {
    /**
     * Starts true, so isEnabledState reports true until setEnabled(false) is called.
     */
    private var enabled = true

    private var f1: Factory2 = Factory2.defaults.createFactory()
    private var f2: Factory2 = Factory2.defaults.createFactory()
    private var f3: Factory2 = Factory2.defaults.createFactory()
    private var f4: Factory2 = Factory2.defaults.createFactory()
    private var f5: Factory2 = Factory2.defaults.createFactory()
    private var f6: Factory2 = Factory2.defaults.createFactory()
    private var f7: Factory2 = Factory2.defaults.createFactory()
    private var f8: Factory2 = Factory2.defaults.createFactory()

    /**
     * setCallback2 writes c1 and getCallback1 reads it; c2 is written by setCallback1 and read by
     * getCallback2.
     */
    private var c1: SingleArgFunction<in Context2, Unit> = NoopSingleArgFunction.IntPairListNoopFunction
    private var c2: SingleArgFunction<in Context2, Unit> = NoopSingleArgFunction.UnitNoopFunction

    override fun isEnabledState(): Boolean {
        return enabled
    }

    override fun setFactory1(f: Factory2) {
        // Written here and read back through getFactory3.
        f2 = f
    }

    override fun getFactory2(): Factory2 {
        return f1
    }

    override fun getFactory1(): Factory2 {
        return f7
    }

    override fun getFactory3(): Factory2 {
        return f2
    }

    override fun setFactory2(f: Factory2) {
        f4 = f
    }

    override fun getFactory4(): Factory2 {
        return f4
    }

    override fun setFactory3(f: Factory2) {
        f3 = f
    }

    override fun getFactory5(): Factory2 {
        return f5
    }

    override fun setFactory4(f: Factory2) {
        // This slot is the one getFactory2 returns.
        f1 = f
    }

    override fun getFactory6(): Factory2 {
        return f6
    }

    override fun setFactory5(f: Factory2) {
        f8 = f
    }

    override fun getFactory7(): Factory2 {
        return f3
    }

    override fun setFactory6(f: Factory2) {
        // This slot is the one getFactory1 returns.
        f7 = f
    }

    override fun getFactory8(): Factory2 {
        return f8
    }

    override fun setFactory7(f: Factory2) {
        f5 = f
    }

    /**
     * The cast only narrows the declared in-projection. Generics are erased, so no check happens
     * at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCallback1(): SingleArgFunction<Context2, Unit> {
        return c1 as SingleArgFunction<Context2, Unit>
    }

    override fun setCallback1(cb: SingleArgFunction<in Context2, Unit>) {
        c2 = cb
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCallback2(): SingleArgFunction<Context2, Unit> {
        return c2 as SingleArgFunction<Context2, Unit>
    }

    override fun setCallback2(cb: SingleArgFunction<in Context2, Unit>) {
        c1 = cb
    }

    override fun setEnabled(value: Boolean) {
        enabled = value
    }

    override fun setFactory8(f: Factory2) {
        f6 = f
    }
}
