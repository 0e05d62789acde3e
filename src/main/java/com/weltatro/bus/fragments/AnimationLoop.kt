package com.weltatro.bus.fragments

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** The help animation's call under its hidden name: plays the animation over and over while [loop]. */
internal fun LottieAnimationView.ࡦ__6(loop: Boolean) {
    repeatCount = if (loop) LottieDrawable.INFINITE else 0
}
