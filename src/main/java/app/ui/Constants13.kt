/*
 * Tagged11 implementation with no members; its companion holds constant VALUE, 0.
 */
package app.ui

class Constants13 : Tagged11 {

    companion object {

        const val VALUE: Int = 0
    }
}
