package core

/** How an identity's row of the settings behaves; the settings use only the default. */
enum class PreferenceMode { DEFAULT }
