/*
 * A contract that takes an ActivityJob output through transformOutput and returns nothing.
 */
package app.ui

interface OutputTransformer {
    fun transformOutput(output: ActivityJob)
}
