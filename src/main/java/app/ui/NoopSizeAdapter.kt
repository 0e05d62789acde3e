/*
 * Declares no members, so every behaviour comes unchanged from SizeAdapter.
 */
package app.ui

class NoopSizeAdapter : SizeAdapter() {
}
