package app.ui

import android.view.Choreographer

/**
 * Returns the calling thread's Choreographer; getInstance throws on a thread without a Looper.
 */
internal suspend fun choreographerLambda(): Choreographer {
    return Choreographer.getInstance()
}
