/*
 * Shows the dialog host on each event and returns a DismissListener bound to that host.
 */
package app.ui

class ShowDialogAction(
    val activity: DialogHost
) : Function1<Event, Callback9> {

    override fun invoke(event: Event): Callback9 {
        activity.show()
        return DismissListener(activity)
    }
}
