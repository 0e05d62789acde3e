/*
 * Builds a DeferredImpl from the converter's result, the spec holder and the initial velocity on
 * each createState call. Equality and hashing use all three fields.
 */
package app.ui

class AnimationSpec3<T> public constructor(
  val converter: FocusSource<T>,
  val spec: SpecHolder = SpecHolder.DEFAULT,
  val initialVelocity: Long = Duration.times(0, 0, 2, null),
) : ResultMapper<T> {

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This constructor has been deprecated")
  public constructor(convertToVector: FocusSource<T>, animationSpec: SpecHolder = SpecHolder.DEFAULT) : this(convertToVector, animationSpec, Duration.times(0, 0, 2, null))

  public final override fun <V : ArcPathNode> createState(convert: DispatcherHandle<T, V>): Deferred<V> {
    return DeferredImpl(converter.convert(convert), spec, initialVelocity)
  }

  public override fun equals(other: Any?): Boolean {
    if (other !is AnimationSpec3<*>) return false
    // The spec is compared by reference, so two holders with equal contents still make the specs
    // unequal. The velocity is a Long, so it is compared through Duration.equals.
    return other.converter == converter && other.spec === spec && Duration.equals(other.initialVelocity, initialVelocity)
  }

  public override fun hashCode(): Int {
    var result = converter.hashCode() * 31 + spec.hashCode()
    // hashCode stays consistent with the identity check on spec, because the same instance always
    // gives the same hash.
    result = result * 31 + Duration.hashCode(initialVelocity)
    return result
  }
}
