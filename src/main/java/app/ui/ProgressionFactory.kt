/*
 * Builds a StepProgression from start, end and step values, passing them unchanged.
 */
package app.ui

internal class ProgressionFactory {

    fun range(l: Long, l2: Long, l3: Long): StepProgression {
        return StepProgression(l, l2, l3)
    }

}
