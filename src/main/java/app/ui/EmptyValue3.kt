/*
 * Layout base created with null, whose text form is decoded at runtime with a seed-derived key.
 */
package app.ui

class EmptyValue3: LayoutBase2(null) {

    override fun toString(): String {
        return ZipEntryVerifier.decryptString(
            "KsqvGalgiu)>^^Xkah",
            (Seeds.currentSeed() xor 0xffffb32d.toInt()).toShort()
        )
    }

    companion object {
        const val TYPE_ID = 0
    }
}
