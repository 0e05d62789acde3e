/*
 * Turns a BoundedValue into a list of its first, second and third values; the shape argument is
 * ignored.
 */
package app.ui

internal object FloatTripleMapper : Function2<Shape2, BoundedValue, List<Float>> {
    public override fun invoke(shape: Shape2, v: BoundedValue): List<Float> {
        return listOf(v.first(), v.second(), v.third());
    }
}
