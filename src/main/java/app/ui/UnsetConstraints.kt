package app.ui

public class UnsetConstraints(minWidth: Int, minHeight: Int) :
  CoordinateSystem.Placeable() {
  init {
    // Width in the high 32 bits, height in the low 32 bits.
    packedInt = encode((minHeight.toLong() and 0xffffffffL) or (minWidth.toLong() shl 32))
  }

  public override fun placeWith(position: Long, zIndex: Float, layerBlock: ((ScopeState) -> Unit)?) {}

  public override fun getValue(alignmentLine: AlignmentLine): Int = Int.MIN_VALUE
}
