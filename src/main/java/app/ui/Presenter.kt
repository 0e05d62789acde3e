package app.ui

/** A part of the app that keeps its own "seen" state for some of [SettingsRegistry]'s keys. */
interface Presenter {
    fun canHandle(type: FontSpec2): Boolean

    fun clear(type: FontSpec2)

    fun applyTo(type: FontSpec2)

    fun isSatisfiedBy(type: FontSpec2): Boolean
}
