/*
 * Turns a PlayItem's timestamp into a duration via implDurationFromTimestamp, returned raw or as
 * InlineLong.
 */
package app.ui

internal object LongMapper5 : (PlayItem) -> InlineLong {
    fun toLongValue(value: PlayItem): kotlin.Long = implDurationFromTimestamp(it = value.timestamp)

    override fun invoke(value: PlayItem): InlineLong =
        implDurationFromTimestamp(it = value.timestamp)
            .let(::InlineLong)
}
