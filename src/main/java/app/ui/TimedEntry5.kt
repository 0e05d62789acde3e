/*
 * Immutable entry holding a flag, a scale value and either a timestamp source or a fixed
 * timestamp. Equality and hashing compare the value and timestamp through ScaleValues and
 * TimestampValues. resolve turns the entry into an ObserverNode, and when no tag is set it builds
 * a source that returns the stored timestamp.
 */
package app.ui

class TimedEntry5(
    val flag: Boolean,
    val value: Float,
    val tag: TimestampSource2?,
    val timestamp: Long,
) : RecordResolver {

    /**
     * With only a source, the timestamp comes from TimestampValues.defaultTimestamp(), so two such
     * entries match only if those calls returned equal stamps.
     */
    constructor(flag: Boolean, value: Float, tag: TimestampSource2) :
        this(flag, value, tag, TimestampValues.defaultTimestamp())

    constructor(flag: Boolean, value: Float, timestamp: Long) : this(flag, value, null, timestamp)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TimedEntry5) {
            return false
        }
        if (flag != other.flag) {
            return false
        }
        if (!ScaleValues.equal(value, other.value)) {
            return false
        }
        if (tag != other.tag) {
            return false
        }
        return TimestampValues.equal(timestamp, other.timestamp)
    }

    override fun hashCode(): Int {
        val flagHash = flag.hashCode() * 31
        val valueHash = HashMixer.mix(value, flagHash, 31)
        val tagHash = (valueHash + (tag?.hashCode() ?: 0)) * 31
        return TimestampValues.hash(timestamp) + tagHash
    }

    override fun resolve(manager: PageProvider): OwnerBase {
        // With no tag, a lambda capturing the fixed timestamp serves as the watched source.
        val source = tag ?: TimestampSource2 { timestamp }
        return ObserverNode(
            manager = manager,
            enabled = flag,
            scale = value,
            providerToWatch = source,
            observer = null,
        )
    }
}
