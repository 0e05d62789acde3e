/*
 * Shared singleton holder typed to BaseStyle, with a default index of zero.
 */
package app.ui

object DefaultSlot3 : BaseHolder<BaseStyle>() {
    const val DEFAULT_INDEX = 0
}
