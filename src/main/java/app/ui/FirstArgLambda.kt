/*
 * Returns the first of two strings unchanged and ignores the second.
 */
package app.ui

internal object FirstArgLambda : LambdaBase<String>(2), Function2<String, String, String> {
    override fun invoke(p1: String, p2: String): String {
        return p1
    }
}
