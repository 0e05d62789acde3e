/*
 * While the scope's job is active, animates each delta from channel using velocity scaled by
 * current and previous time. finally always calls release(null).
 */
package app.ui

private suspend fun AnimationRunner.flingCoroutine(scope: Request2) {
        try {
            while (ThreadContext.isActive(scope.job())) {
                val delta2 = channel.receive()
                val velocity = velocityOf().scaleBy(TimeSource.current())
                val previousTime = velocityOf().scaleBy(TimeSource.previous())
                animate(lock, delta2, velocity, previousTime)
            }
        } finally {
            release(null)
        }
    }
