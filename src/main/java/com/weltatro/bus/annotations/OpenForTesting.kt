package com.weltatro.bus.annotations

/**
 * Marks a class as open for testing.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
