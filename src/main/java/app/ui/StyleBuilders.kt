/*
 * Builds Int-to-Float MutableProbeTable instances. empty and of share the single EMPTY table,
 * while every other function makes a new one, filled either by a caller's block or by up to five
 * put calls in argument order. The ProbeTable variants return the same mutable object typed as the
 * read-only interface, so each mutable and read-only pair differs only in its declared type.
 */
package app.ui

@SynthesizedClass
object StyleBuilders {

    /**
     * Created with capacity 0 and returned as the same object by every call to empty() and of().
     */
    @JvmField
    val EMPTY: MutableProbeTable = MutableProbeTable(0)

    @JvmStatic
    fun empty(): ProbeTable = EMPTY

    @JvmStatic
    fun of(): ProbeTable = EMPTY

    @JvmStatic
    fun create(): MutableProbeTable = MutableProbeTable()

    /**
     * Applies block with the new table as receiver and returns the table once block returns;
     * withCapacity below does the same on a table presized with capacity.
     */
    @JvmStatic
    fun build(block: MutableProbeTable.() -> Unit): ProbeTable {
        val map = MutableProbeTable()
        map.block()
        return map
    }

    @JvmStatic
    fun withCapacity(capacity: Int, block: MutableProbeTable.() -> Unit): ProbeTable {
        val map = MutableProbeTable(capacity)
        map.block()
        return map
    }

    @JvmStatic
    fun ofEntry(key: Int, value: Float): ProbeTable {
        val map = MutableProbeTable()
        map.put(key, value)
        return map
    }

    @JvmStatic
    fun mutableOfEntry(key: Int, value: Float): MutableProbeTable {
        val map = MutableProbeTable()
        map.put(key, value)
        return map
    }

    @JvmStatic
    fun ofTwoEntries(k1: Int, v1: Float, k2: Int, v2: Float): ProbeTable {
        // Keys are put in argument order; what happens with a repeated key depends on
        // MutableProbeTable.put.
        val map = MutableProbeTable()
        map.put(k1, v1)
        map.put(k2, v2)
        return map
    }

    @JvmStatic
    fun mutableOfTwoEntries(k1: Int, v1: Float, k2: Int, v2: Float): MutableProbeTable {
        val map = MutableProbeTable()
        map.put(k1, v1)
        map.put(k2, v2)
        return map
    }

    @JvmStatic
    fun mutableOfThreeEntries(k1: Int, v1: Float, k2: Int, v2: Float, k3: Int, v3: Float): MutableProbeTable {
        val map = MutableProbeTable()
        map.put(k1, v1)
        map.put(k2, v2)
        map.put(k3, v3)
        return map
    }

    @JvmStatic
    fun ofThreeEntries(k1: Int, v1: Float, k2: Int, v2: Float, k3: Int, v3: Float): ProbeTable {
        val map = MutableProbeTable()
        map.put(k1, v1)
        map.put(k2, v2)
        map.put(k3, v3)
        return map
    }

    /**
     * Four-entry mutable form; ofFourEntries below builds the same table.
     */
    @JvmStatic
    fun mutableOfFourEntries(
        k1: Int, v1: Float, k2: Int, v2: Float,
        k3: Int, v3: Float, k4: Int, v4: Float
    ): MutableProbeTable {
        val map = MutableProbeTable()
        map.put(k1, v1)
        map.put(k2, v2)
        map.put(k3, v3)
        map.put(k4, v4)
        return map
    }

    @JvmStatic
    fun ofFourEntries(
        k1: Int, v1: Float, k2: Int, v2: Float,
        k3: Int, v3: Float, k4: Int, v4: Float
    ): ProbeTable {
        val map = MutableProbeTable()
        map.put(k1, v1)
        map.put(k2, v2)
        map.put(k3, v3)
        map.put(k4, v4)
        return map
    }

    /**
     * Same as mutableOfFiveEntries below, but typed as ProbeTable.
     */
    @JvmStatic
    fun ofFiveEntries(
        k1: Int, v1: Float, k2: Int, v2: Float,
        k3: Int, v3: Float, k4: Int, v4: Float,
        k5: Int, v5: Float
    ): ProbeTable {
        val map = MutableProbeTable()
        map.put(k1, v1)
        map.put(k2, v2)
        map.put(k3, v3)
        map.put(k4, v4)
        map.put(k5, v5)
        return map
    }

    @JvmStatic
    fun mutableOfFiveEntries(
        k1: Int, v1: Float, k2: Int, v2: Float,
        k3: Int, v3: Float, k4: Int, v4: Float,
        k5: Int, v5: Float
    ): MutableProbeTable {
        val map = MutableProbeTable()
        map.put(k1, v1)
        map.put(k2, v2)
        map.put(k3, v3)
        map.put(k4, v4)
        map.put(k5, v5)
        return map
    }
}
