/*
 * On every event, attaches the view to the binder and returns a new ViewInvalidator2 for that
 * binder and view.
 */
package app.ui

import android.view.View

class ViewInflater2(
    private val binder: ViewBinder,
    private val view: View
) : LambdaBase<Callback9>(1), SingleArgFunction<Event,Callback9> {

    override operator fun invoke(event: Event) : Callback9 {
        binder.attach(view)
        return ViewInvalidator2( binder,view)
    }

}
