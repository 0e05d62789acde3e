/*
 * Shared function object that returns its ActivityBridgeProvider argument unchanged.
 */
package app.ui

internal object IdentityLambda4 : Function1<ActivityBridgeProvider, ActivityBridgeProvider> {

    override fun invoke(it: ActivityBridgeProvider): ActivityBridgeProvider {
        return it
    }
}
