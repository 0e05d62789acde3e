/*
 * An exception with no message, shared through the single companion instance.
 */
package app.ui

class CancelledException : Exception()
{
    companion object
    {
        val instance = CancelledException()
    }
}
