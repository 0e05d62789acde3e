/*
 * Connects the owner's field map to the Android autofill framework in both directions.
 * populateViewStructure publishes each field as a virtual child with its id, hints and optional
 * bounds. performAutofill takes the values the framework sends back, keyed by those same ids, and
 * writes the text values into state. Both functions return at once when no fields are registered.
 */
package app.ui

import android.util.SparseArray
import android.view.ViewStructure
import android.view.autofill.AutofillValue

internal fun AutofillOwner.populateViewStructure(root: ViewStructure) {
    if (state.fields.isEmpty()) return
    // addChildCount appends children and returns the index of the first new one: a root with 2
    // children and 3 fields fills indices 2, 3 and 4.
    var index = AutofillHelper.addChildCount(root, state.fields.size)
    for ((id, field) in state.fields) {
        val child = AutofillHelper.newChild(root, index)
        // The field's map key becomes the virtual id, which is the key performAutofill later reads
        // from the SparseArray.
        AutofillHelper.setAutofillId(child, rootAutofillId, id)
        AutofillHelper.setId(child, id, hostView.context.packageName, null, null)
        AutofillHelper.setAutofillType(child, AuthSignSpec.Text.autofillType)
        AutofillHelper.setAutofillHints(child, field.hints.map { StringPool.intern(it) }.toTypedArray())
        // A field without bounds is still reported, but with no dimensions.
        field.bounds?.let { bounds ->
            val left = Math.round(bounds.left)
            val top = Math.round(bounds.top)
            val right = Math.round(bounds.right)
            val bottom = Math.round(bounds.bottom)
            // Scroll is 0,0, and the size comes from the rounded edges: left 10.4→10 and right
            // 50.6→51 give a width of 41.
            AutofillHelper.setDimens(child, left, top, 0, 0, right - left, bottom - top)
        }
        index++
    }
}

internal fun AutofillOwner.performAutofill(values: SparseArray<AutofillValue>) {
    if (state.fields.isEmpty()) return
    for (i in 0 until values.size()) {
        // keyAt gives the virtual id at position i, which is the same id set in
        // populateViewStructure.
        val id = values.keyAt(i)
        val value = values[id]
        when {
            // Only text values reach state. Date, list and toggle values throw UnimplementedError
            // and skip the rest of the array, and any other kind matches no branch and is ignored.
            AutofillHelper.isText(value) -> state.setText(id, AutofillHelper.textValue(value).toString())
            AutofillHelper.isDate(value) -> throw UnimplementedError(StringDecoder.decode("", (DispatchKey.key() xor 0x339c).toShort()))
            AutofillHelper.isList(value) -> {
                val seed = (CipherSeed.key() xor 0x51df).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var count = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codes[count] = codec.pointOf(codec.codeOf(codePoint) - (seed + seed + count))
                    count++
                }
                throw UnimplementedError(String(codes, 0, count))
            }
            AutofillHelper.isToggle(value) -> throw UnimplementedError(ZipEntryVerifier.decryptString("", (MaskSeed.key() xor 0xffffa739.toInt()).toShort(), (MaskSeed.key() xor 0xffffd0aa.toInt()).toShort()))
        }
    }
}
