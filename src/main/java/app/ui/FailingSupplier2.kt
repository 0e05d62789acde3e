/*
 * Holds a private lambda that never returns normally; it calls DispatcherProvider.fail with a
 * message from ZipEntryVerifier.decryptString.
 */
package app.ui

private val FailingSupplier2: () -> Nothing = {
    DispatcherProvider.fail(ZipEntryVerifier.decryptString("", (RandomSource2.next() xor 0x5016).toShort()))
}
