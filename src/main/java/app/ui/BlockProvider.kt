/*
 * Supplies a single Item4 through getItem.
 */
package app.ui

@Metadata2
interface BlockProvider {
    fun getItem(): Item4
}
