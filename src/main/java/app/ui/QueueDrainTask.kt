package app.ui

/**
 * Runs every task queued in [queue] while no other drain is in progress, and repeats
 * as long as the queue reports pending work.
 */
@StabilityMarker
class QueueDrainTask(
    @JvmField val queue: TaskQueue
) : LambdaBase(0), NoArgFunction {

    override fun invoke(): Any? {
        drain()
        return UnitValue.INSTANCE
    }

    fun drain() {
        do {
            synchronized(TaskQueue.lock(queue)) {
                if (!TaskQueue.isDraining(queue)) {
                    TaskQueue.setDraining(queue, true)
                    try {
                        val queue0 = TaskQueue.drainList(queue)
                        val items = queue0.content
                        val n = queue0.size
                        var i = 0
                        while (i < n) {
                            val task2 = items[i]
                            (task2 as Task2).execute()
                            i++
                        }
                    } finally {
                        TaskQueue.setDraining(queue, false)
                    }
                }
            }
        } while (TaskQueue.hasPending(queue))
    }
}
