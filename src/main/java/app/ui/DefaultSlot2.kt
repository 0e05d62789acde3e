/*
 * Singleton HolderProvider for _u1acdu1ac5u1acb that adds no members of its own.
 */
package app.ui

import app.ui._u1acdu1ac5u1acb

object DefaultSlot2 : HolderProvider<_u1acdu1ac5u1acb> {
}
