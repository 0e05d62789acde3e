/*
 * Combines three nodes by splitting each into two shape parts and an offset vector, combining each
 * part with its own deferred combiner, and rebuilding a node through the converter. Every method
 * first measures all three nodes with the converter's measurement function and casts the result to
 * Measurement2, so a measurement of any other type throws ClassCastException. maxCost takes the
 * largest of the three part costs.
 */
package app.ui

class ComposedCombiner(
    val dispatcher: TwoWayConverter,
    val xOp: Deferred<Shape2>,
    val yOp: Deferred<Vector2>,
    val zOp: Deferred<Shape2>
) : Combiner {

    /**
     * x, built from packedB, goes into the first slot of the rebuilt Measurement2, and z, built
     * from packedA, goes into the last slot.
     */
    override fun combine(d: Long, a: ArcPathNode, b: ArcPathNode, c: ArcPathNode): ArcPathNode {
        val ma = dispatcher.measurementFunction.invoke(a) as Measurement2
        val mb = dispatcher.measurementFunction.invoke(b) as Measurement2
        val mc = dispatcher.measurementFunction.invoke(c) as Measurement2

        val x = xOp.combine(d, toShapeB(ma), toShapeB(mb), toShapeB(mc))
        val y = yOp.combine(d, toVector(ma), toVector(mb), toVector(mc))
        val z = zOp.combine(d, toShapeA(ma), toShapeA(mb), toShapeA(mc))

        return combineVectors(x, y, z)
    }

    /**
     * Same split and rebuild as combine, but each part is combined with combineAll.
     */
    override fun combineAll(d: Long, a: ArcPathNode, b: ArcPathNode, c: ArcPathNode): ArcPathNode {
        val ma = dispatcher.measurementFunction.invoke(a) as Measurement2
        val mb = dispatcher.measurementFunction.invoke(b) as Measurement2
        val mc = dispatcher.measurementFunction.invoke(c) as Measurement2
        val x = xOp.combineAll(d, toShapeB(ma), toShapeB(mb), toShapeB(mc))
        val y = yOp.combineAll(d, toVector(ma), toVector(mb), toVector(mc))
        val z = zOp.combineAll(d, toShapeA(ma), toShapeA(mb), toShapeA(mc))
        return combineVectors(x, y, z)
    }

    override fun maxCost(a: ArcPathNode, b: ArcPathNode, c: ArcPathNode): Long {
        val ma = dispatcher.measurementFunction.invoke(a) as Measurement2
        val mb = dispatcher.measurementFunction.invoke(b) as Measurement2
        val mc = dispatcher.measurementFunction.invoke(c) as Measurement2
        val x = xOp.maxCost(toShapeB(ma), toShapeB(mb), toShapeB(mc))
        val y = yOp.maxCost(toVector(ma), toVector(mb), toVector(mc))
        val z = zOp.maxCost(toShapeA(ma), toShapeA(mb), toShapeA(mc))
        // Example: part costs 3, 7 and 5 give 7.
        return maxOf(x, y, z)
    }

    private fun combineVectors(a: Shape2, b: Vector2, c: Shape2) = dispatcher.combineFunction(
        Measurement2(a.value(), Offset(b.x(), b.y()), c.value())
    ) as ArcPathNode

    private fun toShapeA(m: Measurement2) = Defaults22.forMode(FloatConstants).shapeFunction(m.packedA()) as Shape2
    private fun toShapeB(m: Measurement2) = Defaults22.forMode(
        FloatConstants).shapeFunction(m.packedB()) as Shape2
    private fun toVector(m: Measurement2) = Defaults22.forOffset(Offset.Companion).vectorFunction(
        Offset(m.offset().x, m.offset().y)
    ) as Vector2
}
