/*
 * Creates a fresh Exception in each method and gets one of its stack frames from StackTraceHelper,
 * along with a string computed at run time from key values.
 */
package app.ui

internal class StackTraceResolver {

    fun firstElement(): StackTraceElement? {
        val exception = Exception()
        val key = KeyProvider.next().toInt()
        return StackTraceHelper.getElement(exception, ZipEntryVerifier.decryptString("", (((-28924).inv() and key) or (key.inv() and 0x70fb.inv())).toShort()))
    }

    fun secondElement(): StackTraceElement? {
        val exception = Exception()
        val first = (KeyProvider2.next().toInt() xor 0x269c).toShort()
        // The two KeyProvider2 draws happen in this order, first for the first argument and then
        // for the key.
        val key = KeyProvider2.next().toInt()
        return StackTraceHelper.getElement(exception, RuntimeChecks.decodeString("", first, ((key or 0x27f8) and (key.inv() or 10232.inv())).toShort()))
    }
}
