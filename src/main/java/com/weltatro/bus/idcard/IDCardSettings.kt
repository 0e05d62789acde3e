package com.weltatro.bus.idcard

import app.ui.CardState
import app.ui.IdentityKind
import app.ui.Mode

/**
 * The ID card's settings as the native library hands them to [app.ui.IdCardController.settings] (it makes them with
 * their values): the card's state, an unfinished activation's [Mode], the holder's photo, title and identity kind.
 */
class IDCardSettings(
    private val state: CardState?,
    private val mode: Mode?,
    private val pending: Boolean,
    private val active: Boolean,
    private val stable: Boolean,
    private val photo: Photo?,
    private val title: String?,
    private val identityKind: IdentityKind?,
) {
    fun getState(): CardState? = state

    /** Where an unfinished activation stands, or null. */
    fun mode(): Mode? = mode

    /** A card is there (activated or being activated). */
    fun isPending(): Boolean = pending

    fun isActive(): Boolean = active

    /** The settings are still changing (an activation runs): the screen asks nothing then. */
    fun isNotStable(): Boolean = !stable

    fun getPhoto(): Photo? = photo

    fun getTitle(): String? = title

    fun getIdentityKind(): IdentityKind? = identityKind

    /** The holder's photo as an encoded image. */
    class Photo(private val bytes: ByteArray) {
        fun toBytes(): ByteArray = bytes
    }
}
