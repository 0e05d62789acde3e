/*
 * Holds ten Long slots, compared and hashed through SlotValues, and picks one slot by pressed and
 * focused state. Slots 1 to 5 serve the pressed case and 6 to 10 the unpressed one. Each group is
 * ordered as start, focused middle, focused end, unfocused middle, unfocused end. copy builds a
 * new instance with chosen slots replaced.
 */
package app.ui

internal class ItemSlots(
    val slot1: Long,
    val slot2: Long,
    val slot3: Long,
    val slot4: Long,
    val slot5: Long,
    val slot6: Long,
    val slot7: Long,
    val slot8: Long,
    val slot9: Long,
    val slot10: Long
){
    /**
     * Equal only when every one of the ten slots matches under SlotValues.areEqual, checked in
     * order and stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ItemSlots) {
            return false
        }
        if (!SlotValues.areEqual(slot1, other.slot1)) {
            return false
        }
        if (!SlotValues.areEqual(slot2, other.slot2)) {
            return false
        }
        if (!SlotValues.areEqual(slot3, other.slot3)) {
            return false
        }
        if (!SlotValues.areEqual(slot4, other.slot4)) {
            return false
        }
        if (!SlotValues.areEqual(slot5, other.slot5)) {
            return false
        }
        if (!SlotValues.areEqual(slot6, other.slot6)) {
            return false
        }
        if (!SlotValues.areEqual(slot7, other.slot7)) {
            return false
        }
        if (!SlotValues.areEqual(slot8, other.slot8)) {
            return false
        }
        if (!SlotValues.areEqual(slot9, other.slot9)) {
            return false
        }
        if (!SlotValues.areEqual(slot10, other.slot10)) {
            return false
        }
        return true
    }

    /**
     * Starts from the first slot's hash times 31 and folds slots 2 to 9 in through HashSteps.mix.
     * The last slot's hash is then added without a further multiply.
     */
    override fun hashCode(): Int {
        var result = SlotValues.hash(slot1) * 31
        result = HashSteps.mix(slot2, result, 31)
        result = HashSteps.mix(slot3, result, 31)
        result = HashSteps.mix(slot4, result, 31)
        result = HashSteps.mix(slot5, result, 31)
        result = HashSteps.mix(slot6, result, 31)
        result = HashSteps.mix(slot7, result, 31)
        result = HashSteps.mix(slot8, result, 31)
        result = HashSteps.mix(slot9, result, 31)
        return SlotValues.hash(slot10) + result
    }

    /**
     * Start ignores focus: pressed gives slot1, otherwise slot6.
     */
    fun pickStart(isPressed: Boolean) =
        if (isPressed) {
            slot1
        } else {
            slot6
        }

    /**
     * Pressed and focused gives slot3, pressed only slot5, focused only slot8, neither slot10.
     */
    fun pickEnd(isPressed: Boolean, isFocused: Boolean) =
        if (isPressed) {
            if (isFocused) {
                slot3
            } else {
                slot5
            }
        } else {
            if (isFocused) {
                slot8
            } else {
                slot10
            }
        }

    /**
     * Same table shifted back one slot: slot2, slot4, slot7 or slot9.
     */
    fun pickMiddle(isPressed: Boolean, isFocused: Boolean) =
        if (isPressed) {
            if (isFocused) {
                slot2
            } else {
                slot4
            }
        } else {
            if (isFocused) {
                slot7
            } else {
                slot9
            }
        }

    // A value of 16L keeps the current slot value.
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
        slot10: Long = this.slot10
    ): ItemSlots {
        // Because of the sentinel check, copy can never write 16L into a slot: copy(slot2 = 16L)
        // keeps slot2, while copy(slot2 = 7L) sets it to 7.
        val newSlot1 = if (slot1 == 16L) this.slot1 else slot1
        val newSlot2 = if (slot2 == 16L) this.slot2 else slot2
        val newSlot3 = if (slot3 == 16L) this.slot3 else slot3
        val newSlot4 = if (slot4 == 16L) this.slot4 else slot4
        val newSlot5 = if (slot5 == 16L) this.slot5 else slot5
        val newSlot6 = if (slot6 == 16L) this.slot6 else slot6
        val newSlot7 = if (slot7 == 16L) this.slot7 else slot7
        val newSlot8 = if (slot8 == 16L) this.slot8 else slot8
        val newSlot9 = if (slot9 == 16L) this.slot9 else slot9
        val newSlot10 = if (slot10 == 16L) this.slot10 else slot10
        // A new instance is built even when no slot changed.
        return ItemSlots(
            newSlot1, newSlot2, newSlot3, newSlot4, newSlot5,
            newSlot6, newSlot7, newSlot8, newSlot9, newSlot10
        )
    }
}
