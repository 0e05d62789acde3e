/*
 * Holds a float value with its timestamp and weight, fixed at construction.
 */
package app.ui

class Sample(
    val value: Float,
    val timestamp: Long,
    val weight: Float,
) : SampleBase()
