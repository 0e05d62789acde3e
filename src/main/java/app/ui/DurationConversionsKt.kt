package app.ui

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Converts this duration to the instance of [java.time.Duration].
 */
fun Duration.toJavaDuration(): java.time.Duration =
  toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }

/**
 * Converts this java duration to the instance of [kotlin.time.Duration].
 */
fun java.time.Duration.toKotlinDuration(): Duration =
  seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
