/*
 * Converts between Kotlin and java.time instants using epoch seconds plus nanosecond-of-second, so
 * both parts carry over.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.ui

import kotlin.time.Instant as KotlinInstant

public inline fun KotlinInstant.toJavaInstant(): java.time.Instant =
    java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())

/**
 * Java's nano is already an Int, so it passes through unchanged.
 */
public inline fun java.time.Instant.toKotlinInstant(): kotlin.time.Instant =
    kotlin.time.Instant.fromEpochSeconds(epochSecond, nano)
