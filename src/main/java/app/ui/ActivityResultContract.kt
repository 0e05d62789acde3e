package app.ui

import android.content.Context
import android.content.Intent

/**
 * A contract that turns an input into an [Intent] and converts the result that comes back.
 *
 * @param I type of the input required to launch
 * @param O type of output produced
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Create an intent for the given input.
     */
    abstract fun createIntent(context: Context, input: I?): Intent?

    /**
     * Convert the result of the launched intent into the output.
     *
     * @param resultCode The integer result code returned by the child activity through its setResult().
     * @param intent     An Intent, which can return result data to the caller (various data can be
     * attached to Intent "extras").
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a result that is available without launching anything, or null.
     * This default implementation always returns null.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I?,
    ): ValueBox5<O>? {
        return null
    }
}
