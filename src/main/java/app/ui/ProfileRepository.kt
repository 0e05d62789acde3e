package app.ui

import androidx.lifecycle.LiveData

/** Where a settings model reads the current identity profile: its kind and whether it is on. */
interface ProfileRepository {
    fun currentProfile(): Profile?
}

interface Profile {
    fun type(): ProfileType?

    fun enabledState(): LiveData<Boolean>?
}

/** The kinds of profile; the first commit names none. */
enum class ProfileType

/** SettingsViewState's `when` over a profile's kind, by ordinal. */
object SettingsWhenMappings {
    @JvmField
    val profileTypeMap = IntArray(ProfileType.entries.size)
}
