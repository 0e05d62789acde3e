/*
 * Holds fourteen Long slots and offers boolean selectors that each return one slot of a fixed
 * pair. In copy, an argument left at its default or passed as 16 keeps the current value; for
 * example copy(slot3 = 16L, slot4 = 7L) keeps slot3 and sets slot4 to 7, so a slot can be set to
 * 16 only through the constructor. Equality and hashing cover the same twelve slots, so instances
 * differing only in slot5 or slot6 compare equal and hash alike.
 */
package app.ui

class DrawParams(
    val slot1: Long,
    val slot2: Long,
    val slot3: Long,
    val slot4: Long,
    val slot5: Long,
    val slot6: Long,
    val slot7: Long,
    val slot8: Long,
    val slot9: Long,
    val slot10: Long,
    val slot11: Long,
    val slot12: Long,
    val slot13: Long,
    val slot14: Long
) {
    /**
     * True gives slot9 and false slot10; the other selectors follow the same rule of the
     * odd-numbered slot for true.
     */
    fun selectSlot9OrSlot10(flag: Boolean): Long = if (flag) slot9 else slot10

    fun selectSlot7OrSlot8(flag: Boolean): Long = if (flag) slot7 else slot8

    fun selectSlot13OrSlot14(flag: Boolean): Long = if (flag) slot13 else slot14

    /**
     * The name lists slot6 first, yet true still returns slot5 and false slot6.
     */
    fun selectSlot6OrSlot5(flag: Boolean): Long = if (flag) slot5 else slot6

    fun selectSlot11OrSlot12(flag: Boolean): Long = if (flag) slot11 else slot12

    // A value of 16 keeps the current one.
    fun copy(
        slot1: Long = this.slot1,
        slot2: Long = this.slot2,
        slot3: Long = this.slot3,
        slot4: Long = this.slot4,
        slot5: Long = this.slot5,
        slot6: Long = this.slot6,
        slot7: Long = this.slot7,
        slot8: Long = this.slot8,
        slot9: Long = this.slot9,
        slot10: Long = this.slot10,
        slot11: Long = this.slot11,
        slot12: Long = this.slot12,
        slot13: Long = this.slot13,
        slot14: Long = this.slot14
    ): DrawParams = DrawParams(
        if (slot1 == 16L) this.slot1 else slot1,
        if (slot2 == 16L) this.slot2 else slot2,
        if (slot3 == 16L) this.slot3 else slot3,
        if (slot4 == 16L) this.slot4 else slot4,
        if (slot5 == 16L) this.slot5 else slot5,
        if (slot6 == 16L) this.slot6 else slot6,
        if (slot7 == 16L) this.slot7 else slot7,
        if (slot8 == 16L) this.slot8 else slot8,
        if (slot9 == 16L) this.slot9 else slot9,
        if (slot10 == 16L) this.slot10 else slot10,
        if (slot11 == 16L) this.slot11 else slot11,
        if (slot12 == 16L) this.slot12 else slot12,
        if (slot13 == 16L) this.slot13 else slot13,
        if (slot14 == 16L) this.slot14 else slot14
    )

    // slot5 and slot6 are left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes makes null and every other type unequal, so the cast
        // below always succeeds.
        if (other == null || javaClass != other.javaClass) return false
        other as DrawParams
        if (slot1 != other.slot1) return false
        if (slot2 != other.slot2) return false
        if (slot3 != other.slot3) return false
        if (slot4 != other.slot4) return false
        if (slot7 != other.slot7) return false
        if (slot8 != other.slot8) return false
        if (slot9 != other.slot9) return false
        if (slot10 != other.slot10) return false
        if (slot11 != other.slot11) return false
        if (slot12 != other.slot12) return false
        if (slot13 != other.slot13) return false
        if (slot14 != other.slot14) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each compared slot in with multiplier 31, in the order equals checks them;
        // Long.hashCode xors the high and low 32 bits, so an instance whose only nonzero slot is
        // slot14 = 1 hashes to 1.
        var result = slot1.hashCode()
        result = 31 * result + slot2.hashCode()
        result = 31 * result + slot3.hashCode()
        result = 31 * result + slot4.hashCode()
        result = 31 * result + slot7.hashCode()
        result = 31 * result + slot8.hashCode()
        result = 31 * result + slot9.hashCode()
        result = 31 * result + slot10.hashCode()
        result = 31 * result + slot11.hashCode()
        result = 31 * result + slot12.hashCode()
        result = 31 * result + slot13.hashCode()
        result = 31 * result + slot14.hashCode()
        return result
    }
}
