/*
 * For any Event, registers the listener as component callbacks on the application context and
 * returns a registration object holding the context and listener.
 */
package app.ui

import android.content.Context

class ComponentCallbackRegistrar2(
    private val context: Context,
    private val listener: ConfigListener
) : LambdaBase<Callback9>(1), Function1<Event, Callback9> {
    public override operator fun invoke(unused: Event): Callback9 {
        context.applicationContext.registerComponentCallbacks(listener)
        return ContextCallbackRegistration(context, listener)
    }
}
