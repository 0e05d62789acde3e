/*
 * Holds shared easing curves and functions that map progress to an eased value. The named curves
 * are `CubicBezier` instances built once from four control values. The `STEP_` constants are
 * `EasingInterpolator` instances, and the lowercase getters return those same objects. The bounce
 * and elastic functions compute closed forms directly. `easeOut(x)` and `sineEaseInOut` reuse
 * `STEP_3`'s interpolation, mirrored.
 */
package app.ui

import kotlin.math.pow
import kotlin.math.sin

object Easings {
	val EASE = CubicBezier(a = 0.25f, b = 0.1f, c = 0.25f, d = 1.00f)
	val EASE_IN = CubicBezier(a = 0.42f, b = 0.00f, c = 1.00f, d = 1.00f)
	val EASE_OUT = CubicBezier(a = 0.00f, b = 0.00f, c = 0.58f, d = 1.00f)
	val EASE_IN_OUT = CubicBezier(a = 0.42f, b = 0.00f, c = 0.58f, d = 1.00f)

	val EASE_IN_QUAD = CubicBezier(a = 0.64f, b = 0.00f, c = 0.78f, d = 0.00f)
	val EASE_OUT_QUAD = CubicBezier(a = 0.50f, b = 1.00f, c = 0.89f, d = 1.00f)
	val EASE_IN_OUT_QUAD = CubicBezier(a = 0.45f, b = 0.00f, c = 0.55f, d = 1.00f)

	val EASE_IN_CUBIC = CubicBezier(a = 0.50f, b = 0.0f, c = 0.75f, d = 0.00f)
	val EASE_OUT_CUBIC = CubicBezier(a = 0.33f, b = 1.00f, c = 0.68f, d = 1.00f)
	val EASE_IN_OUT_CUBIC = CubicBezier(a = 0.65f, b = 0.00f, c = 0.35f, d = 1.00f)

	val EASE_IN_QUART = CubicBezier(a = 0.32f, b = 0.00f, c = 0.67f, d = 0.00f)
	val EASE_OUT_QUART = CubicBezier(a = 0.25f, b = 1.00f, c = 0.50f, d = 1.00f)
	val EASE_IN_OUT_QUART = CubicBezier(a = 0.76f, b = 0.00f, c = 0.24f, d = 1.00f)

	val EASE_IN_QUINT = CubicBezier(a = 0.55f, b = 0.00f, c = 1.00f, d = 0.45f)
	val EASE_OUT_QUINT = CubicBezier(a = 0.22f, b = 1.00f, c = 0.36f, d = 1.00f)
	val EASE_IN_OUT_QUINT = CubicBezier(a = 0.83f, b = 0.00f, c = 0.17f, d = 1.00f)

	val EASE_IN_SINE = CubicBezier(a = 0.12f, b = 0.00f, c = 0.39f, d = 0.00f)
	val EASE_OUT_SINE = CubicBezier(a = 0.61f, b = 1.00f, c = 0.88f, d = 1.00f)
	val EASE_IN_OUT_SINE = CubicBezier(a = 0.37f, b = 0.00f, c = 0.63f, d = 1.00f)

	val EASE_IN_EXPO = CubicBezier(a = 0.70f, b = 0.00f, c = 0.84f, d = 0.00f)
	val EASE_OUT_EXPO = CubicBezier(a = 0.16f, b = 1.00f, c = 0.30f, d = 1.00f)
	val EASE_IN_OUT_EXPO = CubicBezier(a = 0.87f, b = 0.00f, c = 0.13f, d = 1.00f)

	val EASE_IN_CIRC = CubicBezier(a = 0.11f, b = 0.00f, c = 0.50f, d = 0.00f)
	val EASE_OUT_CIRC = CubicBezier(a = 0.00f, b = 0.55f, c = 0.45f, d = 1.00f)
	val EASE_IN_OUT_CIRC = CubicBezier(a = 0.85f, b = 0.00f, c = 0.15f, d = 1.00f)

	val EASE_IN_BACK = CubicBezier(a = 0.36f, b = 0.00f, c = 0.66f, d = -0.56f)
	val EASE_OUT_BACK = CubicBezier(a = 0.34f, b = 1.56f, c = 0.64f, d = 1.00f)
	val EASE_IN_OUT_BACK = CubicBezier(a = 0.68f, b = -0.6f, c = 0.32f, d = 1.60f)

	val STEP_0 = EasingInterpolator(0)
	val STEP_1 = EasingInterpolator(1)
	val STEP_2 = EasingInterpolator(2)
	val STEP_3 = EasingInterpolator(3)
	val STEP_4 = EasingInterpolator(4)
	val STEP_5 = EasingInterpolator(5)

	/**
	 * Four parabolas share the 7.5625 factor, each shifted by its own offset. Nothing is clamped,
	 * so t below 0 takes the first branch and t above 1 the last. Example: t = 0.5 lands in the
	 * second branch, t1 = -0.04545456, giving 0.015625 + 0.75 = 0.765625; t = 1 gives 0.015625 +
	 * 0.984375 = 1.
	 */
	fun bounceOut(t: Float): Float {
		return when {
			t < 0.36363637f -> 7.5625f * t * t
			t < 0.72727275f -> {
				val t1 = t - 0.54545456f
				7.5625f * t1 * t1 + 0.75f
			}
			t < 0.90909094f -> {
				val t1 = t - 0.8181818f
				7.5625f * t1 * t1 + 0.9375f
			}
			else -> {
				val t1 = t - 0.95454544f
				7.5625f * t1 * t1 + 0.984375f
			}
		}
	}

	fun easeInOutSineValue(fraction: Float): Float {
		return sineEaseInOut(fraction)
	}

	/**
	 * Mirrors `STEP_3`: it feeds 1 - x in and returns 1 minus the result, so x = 0.2 asks `STEP_3`
	 * for 0.8.
	 */
	fun easeOutCore(x: Float): Float {
		return 1 - STEP_3.interpolate(1f - x)
	}

	/**
	 * Unlike the `easeOut` property, which returns the `EASE_OUT` curve, this function goes
	 * through `STEP_3`.
	 */
	fun easeOut(x: Float): Float {
		return easeOutCore(x)
	}

	/**
	 * Exact 0 and 1 are returned as is; other t decay as 2^(-10t) times a sine and can rise above
	 * 1. Example: t = 0.5 gives 0.03125 * sin(4.25p) = 0.03125 * 0.5, so the result is 1.015625.
	 * Float `pow` times the Double `p` yields a Double, hence `toFloat`.
	 */
	fun elasticOut(t: Float): Float {
		return when {
			t == 0f -> 0f
			t == 1f -> 1f
			else -> {
				val a = 1f
				val p = 2.0943951023931953 // (2 * PI) / 3

				((a * 2f.pow(-10f * t) * sin((10f * t - 0.75f) * p)) + 1f).toFloat()
			}
		}
	}

	/**
	 * Same endpoint handling, but the result dips below 0, e.g. t = 0.5 gives -(0.03125 * 0.5) =
	 * -0.015625.
	 */
	fun elasticIn(t: Float): Float {
		return when {
			t == 0f -> 0f
			t == 1f -> 1f
			else -> {
				val a = 1f
				val p = 2.0943951023931953 // (2 * PI) / 3

				-(a * 2f.pow(10f * t - 10f) * sin((10f * t - 10.75f) * p)).toFloat()
			}
		}
	}

	/**
	 * The closed range sends 0.5 to the first branch, which yields 0.5 (2^0 * sin(-1.125p) = -1,
	 * negated and halved). Any t below 0 or above 1 falls to the second branch.
	 */
	fun elasticInOut(t: Float): Float {
		return when {
			t == 0f -> 0f
			t == 1f -> 1f
			t in 0f..0.5f -> {
				val a = 1f
				val p = 1.3962634015954636 // (4 * PI) / 9

				(-(a * 2f.pow(10f * (2f * t) - 10f) * sin((20f * t - 11.125f) * p) / 2f)).toFloat()
			}

			else -> {
				val a = 1f
				val p = 1.3962634015954636 // (4 * PI) / 9

				(a * 2f.pow(-10f * (2f * t) + 10f) * sin((10f * (2f * t) - 11.125f) * p) / 2f).toFloat() + 1f
			}
		}
	}

	/**
	 * Each half rescales x for `STEP_3`. Below 0.5 the argument 1 - 2x runs from 1 down to 0; from
	 * 0.5 up, 2x - 1 runs from 0 to 1. Both results are halved and placed around 0.5.
	 */
	fun sineEaseInOut(x: Float): Float {
		return if (x < 0.5) { // EaseIn
			(1 - STEP_3.interpolate(1 - 2f * x)) / 2f
		} else { // EaseOut
			(1 + STEP_3.interpolate(2 * x - 1)) / 2f
		}
	}

	/**
	 * These aliases return the shared instances; no new curve is built per access.
	 */
	val ease get() = EASE
	val easeIn get() = EASE_IN
	val easeOut get() = EASE_OUT
	val easeInOut get() = EASE_IN_OUT
	val easeInQuad get() = EASE_IN_QUAD
	val easeOutQuad get() = EASE_OUT_QUAD
	val easeInOutQuad get() = EASE_IN_OUT_QUAD
	val easeInCubic get() = EASE_IN_CUBIC
	val easeOutCubic get() = EASE_OUT_CUBIC
	val easeInOutCubic get() = EASE_IN_OUT_CUBIC
	val easeInQuart get() = EASE_IN_QUART
	val easeOutQuart get() = EASE_OUT_QUART
	val easeInOutQuart get() = EASE_IN_OUT_QUART
	val easeInQuint get() = EASE_IN_QUINT
	val easeOutQuint get() = EASE_OUT_QUINT
	val easeInOutQuint get() = EASE_IN_OUT_QUINT
	val easeInSine get() = EASE_IN_SINE
	val easeOutSine get() = EASE_OUT_SINE
	val easeInOutSine get() = EASE_IN_OUT_SINE
	val easeInExpo get() = EASE_IN_EXPO
	val easeOutExpo get() = EASE_OUT_EXPO
	val easeInOutExpo get() = EASE_IN_OUT_EXPO
	val easeInCirc get() = EASE_IN_CIRC
	val easeOutCirc get() = EASE_OUT_CIRC
	val easeInOutCirc get() = EASE_IN_OUT_CIRC
	val easeInBack get() = EASE_IN_BACK
	val easeOutBack get() = EASE_OUT_BACK
	val easeInOutBack get() = EASE_IN_OUT_BACK

	val step0 get() = STEP_0
	val step1 get() = STEP_1
	val step2 get() = STEP_2
	val step3 get() = STEP_3
	val step4 get() = STEP_4
	val step5 get() = STEP_5

	fun easeOutElastic(x: Float) = elasticOut(x)
	fun easeInElastic(x: Float) = elasticIn(x)
	fun easeInOutElastic(x: Float) = elasticInOut(x)
	fun easeOutBounce(x: Float) = bounceOut(x)
}
