/*
 * Singleton built on SyntheticBase with a null constructor argument and nothing of its own.
 */
package app.ui

object EmptyContext : SyntheticBase(null) {
}
