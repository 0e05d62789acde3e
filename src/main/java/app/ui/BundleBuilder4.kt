package app.ui

import android.os.Bundle

/** Builder that stores its options in a [Bundle]. */
class BundleBuilder4 : RequestBuilder2<BundleBuilder4>() {

    @JvmField
    val extras: Bundle = Bundle()

    override fun getTypeCode(): Int = 1

    /**
     * Stores [extra] under the option key.
     *
     * @param extra the option value.
     */
    fun putInt(extra: Int): BundleBuilder4 {
        extras.putInt(
            StringDecoder.decode(
                "",
                (SeedGenerator2.seedValue() xor 0x7194).toShort(),
                (SeedGenerator2.seedValue() xor 0x40b0).toShort()
            ),
            extra
        )
        return this
    }

    override fun getSelf(): BundleBuilder4 = this

    override fun toBundle(): Bundle = extras
}
