/*
 * Declares one method that runs a BlockScope block for a slot index and returns the block's
 * result.
 */
package app.ui

internal interface BlockRunner2 {
  fun <T> runLocked(slot_index: Int, block: BlockScope.() -> T): T
}
