package app.ui

object ResultMapper4 : (Any?) -> Color2 {
  override fun invoke(
    result: Any?,
  ): Color2 {
    when {
      result == false -> {
        return Color2.Transparent
      }

      else -> {

        val colorInt: Int = result as Int

        return ColorUtils0.fromInt(
          colorInt,
        )
      }
    }
  }
}
