/*
 * Singleton HolderProvider for _u1accu1acbu1ace that adds no members of its own.
 */
package app.ui

import app.ui._u1accu1acbu1ace

object FallbackSlot : HolderProvider<_u1accu1acbu1ace> {
}
