package app.ui

internal suspend fun AbstractYielder.scanContinuation(owner: ReadOnlySet) {
    val snap = owner.snapshot()
    val elements = snap.values
    val metadata = snap.controls
    var i = 0
    val lastIndex = (metadata.size - 2)
    if (lastIndex < 0) return
    while (true) {
        var w = metadata[i]
        // A group whose eight control bytes are all empty or deleted holds no elements.
        if (w and (w.inv() shl 7) and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80L) {
            for (j in 0 until 8 - ((i - lastIndex).inv() ushr 31)) {
                // A control byte below 0x80 marks a full slot.
                if (w and 0xFFL < 128) {
                    val p = (i shl 3) + j
                    val v = elements[p]
                    visit(v)
                }
                w = w shr 8
            }
            if (i != lastIndex) {
                ++i
                continue
            }
        } else {
            if (i != lastIndex) {
                ++i
                continue
            }
        }
        break
    }
}
