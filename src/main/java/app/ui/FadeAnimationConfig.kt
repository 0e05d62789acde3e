package app.ui

/**
 * Fills a float keyframe builder with a total duration of 1800. It adds a 0.0 keyframe using
 * linear easing and the 333 delay, and a 1.0 keyframe given 1183. One shared INSTANCE serves every
 * caller.
 */
internal class FadeAnimationConfig : Lambda<Unit>(1), Function1<KeyframeBuilder<Float>, Unit> {

  override fun invoke(builder: KeyframeBuilder<Float>) {
    builder.duration = FADE_ANIMATION_DURATION
    with(builder) { at(0.0f, duration = FADE_START_DELAY) with Easings.linear() }
    builder.at(1.0f, 1183)
  }

  public companion object {
    @JvmField
    val INSTANCE: FadeAnimationConfig = FadeAnimationConfig()

    private const val FADE_START_DELAY: Int = 333

    private const val FADE_ANIMATION_DURATION: Int = 1800
  }
}
