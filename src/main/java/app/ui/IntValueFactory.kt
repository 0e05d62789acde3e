package app.ui

/**
 * Single-argument function that casts its argument to Int and wraps it in MediaCodecInfo2; non-Int
 * input throws.
 */
object IntValueFactory : LambdaBase<MediaCodecInfo2>(arity = 1), SingleArgFunction<Any?, MediaCodecInfo2> {
  override fun invoke(p1: Any?): MediaCodecInfo2 {
    return MediaCodecInfo2(value = p1 as Int)
  }
}
