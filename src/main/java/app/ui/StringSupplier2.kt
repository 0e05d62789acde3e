/*
 * Zero-argument lambda returning a string looked up in StringPool with a randomly derived short
 * key.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal object StringSupplier2 : Lambda<String?>(0), Function0<String?>
{
    override fun invoke(): String? = StringPool.getString(
        "",
        (SeededRandom.nextInt() xor 0xffffdbd5.toInt()).toShort()
    )
}
