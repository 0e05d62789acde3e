package support

/** The kind of a dialog request that the start page queues with its dialog id. */
enum class DialogType { STANDARD }
