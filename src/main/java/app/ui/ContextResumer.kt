/*
 * Runs the block with an attached context and resumes the delegate with its value, or with any
 * Throwable the block threw.
 */
package app.ui

import android.content.Context

class ContextResumer(
    val delegate: Delegate,
    val block: SingleArgFunction,
) : ContextAttacher {
    override fun attach(context: Context?) {
        val result: Result<Any?>
        result = try {
            val value = block.invoke(context)
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        delegate.resumeWith(result)
    }
}
