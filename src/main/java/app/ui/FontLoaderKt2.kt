/*
 * Gets a Typeface for the config's mode, either by suspending until a FontContinuation callback
 * resumes or by a synchronous fetch.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun loadFont(font: ServerConfig, app: Context): Typeface {
    return suspendCancellableCoroutine { continuation ->
        val callback = FontContinuation(continuation, font)
        ColorResourceHelper.requestFont(app, font.mode, callback, null)
    }
}

internal fun loadTypeface(font: ServerConfig, app: Context): Typeface
{
    val tf = ColorResourceHelper.fetchTypeface(app, font.mode)
    // A null result throws NullPointerException here.
    return tf!!
}
