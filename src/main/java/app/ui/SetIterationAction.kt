package app.ui

// Hands every element stored in the table to the action.
class SetIterationAction(
	val table: KeyedTable<Any>,
	val action: BankIdCallbacks,
) : () -> Unit {
	override fun invoke() {
		iterateEntries()
	}

	fun iterateEntries() {
		val os = table.slots
		val ls = table.controls
		val last = ls.size - 2
		if (last >= 0) {
			var i = 0
			while (true) {
				var g = ls[i]
				// Skip groups that hold no element
				if ((g.inv() shl 7 and g and -9187201950435737472) != -9187201950435737472) {
					// The last group is not read in full
					val bits = 8 - ((i - last).inv() ushr 31)
					for (j in 0 until bits) {
						// A control byte below 0x80 marks a filled slot
						if ((g and 0xFFL) < 128L) {
							action.onItem(os[(i shl 3) + j])
						}
						g = g shr 8
					}
					if (bits != 8) {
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
