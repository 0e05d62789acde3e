/*
 * create makes a BufferedItemStore; wrap appends ContentKey(builder) to modifier.
 */
package app.ui

object ImageBuilders {

    fun create(): SuspendCallback4 = BufferedItemStore()

    fun wrap(modifier: Modifier, builder: SuspendCallback4): Modifier = modifier.then(
        ContentKey(builder)
    )
}
