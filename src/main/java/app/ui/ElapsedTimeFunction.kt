/*
 * Adapts an Offset producer to a Density-taking function type, rebuilding the returned Offset from
 * the packed Long value the producer gives back.
 */
package app.ui

class ElapsedTimeFunction(private val producer: () -> Offset): (Density) -> Offset {

    override operator fun invoke(density: Density): Offset {
        return Offset(elapsed(density))
    }

    fun elapsed(density: Density): Long = producer.invoke().packedValue
}
