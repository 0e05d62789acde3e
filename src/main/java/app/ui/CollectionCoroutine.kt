/*
 * Passes items from the actor's channel to its consumer, one for each unit of the actor's counter,
 * checking for cancellation before each item; a counter at zero or below throws instead.
 */
package app.ui

internal suspend fun CoroutineScope3.collectionCoroutine(actor: CoroutineActor) {
    // The counter is decremented after each item, so a count of 3 consumes exactly three items.
    if (actor.counter().current() > 0) {
        do {
            CoroutineChecks.ensureActive(actor.scope())
            val cts = actor.getConsumer()
            val itr = actor.getChannel()
            val next = itr.next()
            cts.invoke(next)
        } while (actor.counter().decrementAndGet() != 0)
        return
    }
    throw IllegalStateException(CacheUtils.message("", (SeedSource3.value() xor 0xffff92a1.toInt()).toShort()))
}
