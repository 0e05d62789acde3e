/*
 * Its invoke always ends in ViewFactory3.fail, since it returns no LocalValue; INSTANCE is a
 * shared singleton.
 */
package app.ui

class ThrowingFactory : Function0<LocalValue> {
    override fun invoke(): LocalValue {
        ViewFactory3.fail(ZipEntryVerifier.decodeText("", (SeedGenerator2.nextSeed().toInt() xor 0x40F5).toShort()))
    }

    companion object {
        // Shared instance of this factory
        @JvmField
        val INSTANCE = ThrowingFactory()
    }
}
