/*
 * Visits one observation table tied to a slot handle. For every occupied entry whose recorded
 * version differs from this visitor's tag, it hands the entry to an EntryVisitor and then removes
 * it from the table. The scan runs only when the handle's slot equals the tag, the handle's key is
 * this table and the visited object is an EntryVisitor. Entries are found by walking the control
 * words eight slots at a time, with slots and versions indexed in step.
 */
package app.ui

@ClassMarker
final class TableVisitor(@JvmField val handle: SlotHandle, @JvmField val tag: Int, @JvmField val table: ObservationTable<Any?>) : LambdaBase<Unit>(1), SingleArgFunction<Attachable, Unit> {

    override fun invoke(attachable: Attachable) {
        visit(attachable)
    }

    fun visit(attachable: Attachable) {
        val owner = handle
        if (SlotHandle.slotOf(owner) == this.tag) {
            if (this.table == SlotHandle.keyOf(owner) && (attachable is EntryVisitor)) {
                val ctrl = this.table.ctrl
                // last is the index of the final control word to scan, so a ctrl array shorter
                // than two words visits nothing.
                val last = ctrl.size - 2
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        var word = ctrl[i]
                        // each control word covers 8 slots; a byte below 0x80 marks an occupied slot
                        if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for each word before last and 7 for last: with last=3,
                            // i=2 gives 8 and i=3 gives 7.
                            val count = 8 - ((i - last).inv() ushr 31)
                            for (offset in 0 until count) {
                                if ((0xffL and word) < 128L) {
                                    // Slot index is word index times 8 plus the byte offset, so
                                    // byte 3 of word 2 is slot 19.
                                    val index = (i shl 3) + offset
                                    val instance = this.table.slots[index]
                                    // Entries already stamped with this tag stay put; the others
                                    // are attached, and TypedState entries are also attached as
                                    // state and reported to the handle's dependencies when
                                    // present.
                                    if (this.table.versions[index] != this.tag) {
                                        val entryVisitor = attachable as EntryVisitor
                                        entryVisitor.attach(instance, this.handle)
                                        if (instance is TypedState<*>) {
                                            entryVisitor.attachState(instance)
                                            val dependencies = SlotHandle.stateOf(this.handle)
                                            if (dependencies != null) {
                                                dependencies.onAttached(instance)
                                            }
                                        }
                                        // word is a local copy, so the remaining bytes of this
                                        // word are still read from its value as it was before the
                                        // removal.
                                        this.table.removeAt(index)
                                    }
                                }
                                word = word shr 8
                            }
                            // The shorter final word ends the scan once its bytes are done.
                            if (count != 8) {
                                return
                            }
                        }
                        if (i == last) {
                            return
                        }
                        i++
                    }
                }
            }
        }
    }
}
