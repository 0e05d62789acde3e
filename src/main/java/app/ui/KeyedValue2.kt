/*
 * Wraps a ValueProducer as a timestamp source and a keyed comparable, with equality and hashing
 * driven by the producer as key.
 */
package app.ui

public class KeyedValue2(
       public val producer: ValueProducer
) : TimestampSource2, Comparable2 {
    public override fun equals(other: Any?): Boolean {
        if (other is TimestampSource2) {
            // Only objects that are both TimestampSource2 and Comparable2 can be equal, and then
            // only by key.
            return when (other) {
                is Comparable2 -> {
                    return key() == other.key()
                }
                else -> {
                    false
                }
            }
        } else {
            return false
        }
    }

    public override fun hashCode(): Int = key().hashCode()

    public override fun timestamp(): Long {
        // The producer's result must be a Color2, or the cast throws ClassCastException.
        return (producer.invoke() as Color2).rawValue()
    }

    public override fun key(): Marker25<*> {
        return producer
    }
}
