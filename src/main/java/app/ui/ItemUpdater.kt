/*
 * Routes each AnnotatedSpan given to invoke through update to dispatch, paired with the stored
 * observable.
 */
package app.ui

private class ItemUpdater(
    val observable: Callback3<AnnotatedSpan>,
) : LambdaBase(1), Function1<AnnotatedSpan, Unit> {

    override fun invoke(event: AnnotatedSpan) {
        update(event)
    }

    fun update(
        event: AnnotatedSpan,
    ) {
        dispatch(this.observable, event)
    }
}
