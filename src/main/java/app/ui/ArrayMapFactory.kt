/*
 * Produces a new TimeOfDay from the stored hour, minute and flag on each invoke call.
 */
package app.ui

class ArrayMapFactory(@JvmField val hour: Int, @JvmField val minute: Int, @JvmField val flag: Boolean) :
    LambdaBase<TimeOfDay>(0), ValueProducer<TimeOfDay> {

    override operator fun invoke(): TimeOfDay {
        return TimeOfDay(hour, minute, flag)
    }
}
