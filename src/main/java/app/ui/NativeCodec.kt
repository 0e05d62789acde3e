/*
 * Declares four numeric external methods with no Kotlin bodies; each needs a linked native
 * implementation.
 */
package app.ui

internal class NativeCodec {

    external fun `__᫁_9`(value: Int): Long

    external fun `_᫊_᫁_4`(value: Long): Int

    external fun `_᫏_᫁_4`(value: Long): Int

    external fun `_᫘_᫁_3`(value: Int): Int
}
