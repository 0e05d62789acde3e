/*
 * Holds one global, replaceable factory that builds a Releasable2 from a range and two layer
 * specs.
 */
package app.ui;

public class DispatchRegistry {

    public static Function3<DynamicRange, LayerSpec, LayerSpec, Releasable2> factory
            = new IndexedTripleDispatcher(0);

    public static Releasable2 create(DynamicRange range, LayerSpec a, LayerSpec b) {
        return factory.invoke(range, a, b);
    }

    /**
     * The field is static, so this changes what every later create call uses.
     */
    public static void setFactory(Function3<DynamicRange, LayerSpec, LayerSpec, Releasable2> ff) {
        factory = ff;
    }
}
