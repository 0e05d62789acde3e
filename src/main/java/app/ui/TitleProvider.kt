/*
 * Zero-argument function object whose invoke always returns an empty string.
 */
package app.ui

internal object TitleProvider : LambdaBase<String>(0), Function0<String> {
    override fun invoke(): String = ""
}
