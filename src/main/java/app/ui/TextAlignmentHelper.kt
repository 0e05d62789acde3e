package app.ui

class TextAlignmentHelper() {
  constructor(marker: ConstructorMarker?) : this()

  fun getCenter(): Int {
    return TextAlignment.centerValue()
  }

  fun getEnd(): Int {
    return TextAlignment.endValue()
  }

  fun getStart(): Int {
    return TextAlignment.startValue()
  }
}
