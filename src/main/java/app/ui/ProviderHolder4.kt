/*
 * Holds one shared KeyEventMapper2 as a KeyEventHandler6, created when the companion initializes.
 */
package app.ui

class ProviderHolder4 {
    companion object {
        val provider: KeyEventHandler6 = KeyEventMapper2()
    }
}
