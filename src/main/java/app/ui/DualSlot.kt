/*
 * Slot with two TypedValue4 children that share its key, at indexes 0 and 1.
 */
package app.ui

public class DualSlot(key: Any) : SlotBase(key) {

        public val firstSlot: TypedValue4 = TypedValue4(key, 0, this)
        public val secondSlot: TypedValue4 = TypedValue4(key, 1, this)
    }
