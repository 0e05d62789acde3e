/*
 * A pair of longs serialized through Externalizable: writeExternal writes msb then lsb, and
 * readExternal reads them back in that same order. After reading, readResolve replaces the holder
 * with the result of LongHash.of. The no-argument constructor, which Externalizable needs, starts
 * both halves at zero.
 */
package app.ui

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

class LongPair3(
  var msb: Long,
  var lsb: Long
) : Externalizable {
  override fun readExternal(input: ObjectInput) {
    msb = input.readLong()
    lsb = input.readLong()
  }

  override fun writeExternal(output: ObjectOutput) {
    output.writeLong(msb)
    output.writeLong(lsb)
  }

  constructor() : this(ZERO, ZERO)

  companion object {
    const val ZERO = 0L
  }

  // Serialization replaces this holder with the value built from both halves.
  private fun readResolve(): Any = LongHash.of(msb, lsb)
}
