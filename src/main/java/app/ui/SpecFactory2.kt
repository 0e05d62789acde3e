/*
 * Exposes the default spec from SpecDefaults and forwards the build arguments, with identity and
 * main-scope defaults, to MaxOperation.build.
 */
package app.ui

object SpecFactory2 {

    val specInstance: Constants5 = SpecDefaults.defaultSpec

    fun build(
        urlSuffixer: LongReducer = LongReducer.identity(),
        coroutineScopeHolder: CoroutineScopeHolder2 = CoroutineScopeHolder2.mainScope()
    ) = MaxOperation.build(urlSuffixer, coroutineScopeHolder)
}
