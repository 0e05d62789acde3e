/*
 * Stateless subclass of BooleanPair2, fixed at false, false and null, and shared through INSTANCE.
 */
package app.ui

public class Marker8 : BooleanPair2(false, false, null) {
    override fun equals(other: Any?): Boolean {
        // Every Marker8 equals every other, so the constant hash code keeps equals and hashCode
        // consistent.
        return this === other || other is Marker8
    }

    override fun hashCode(): Int {
        return -1179567349
    }

    override fun toString(): String {
        val seed = SeedSource3.next()
        val seed2 = SeedSource3.next()
        // The two keys are fresh SeedSource3 values xor 0x7d8c and xor 0x755d, written with and,
        // or and inv.
        return ZipEntryVerifier.decryptString(
            "",
            ((seed or 0x7d8c) and (seed.inv() or 32140.inv())).toShort(),
            ((seed2 or 0x755d) and (seed2.inv() or 30045.inv())).toShort()
        )
    }

    public companion object {
        @JvmField
        public val DEFAULT_MODE: Int = 0

        @JvmField
        public val INSTANCE: Marker8 = Marker8()
    }
}
