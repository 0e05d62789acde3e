package app.ui

import kotlin.jvm.internal.Lambda

class PositionMapLambda : Lambda<PackedInts>, Function1<Position, PackedInts> {

  val toRawResult: (packedPosition: Int) -> Int

  // The low 32 bits of the position go through toRawResult; the result fills the low half, the high half is 0.
  override fun invoke(position: Position): PackedInts = PackedInts(
    positionValue = (toRawResult((position.v and 0xffffffffL).toInt()).toLong() and 0xffffffffL) or (0L shl 32),
  )

  constructor(toRaw: (Int) -> Int) : super(1) {
    toRawResult = toRaw
  }
}
