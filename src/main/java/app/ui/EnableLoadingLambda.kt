/*
 * A no-argument callback that switches the given flags into loading.
 */
package app.ui

internal class EnableLoadingLambda(private val flags: Region2Flags) : LambdaBase<Unit>(0), Function0<Unit> {
    override fun invoke() {
        flags.setLoading(true)
    }
}
