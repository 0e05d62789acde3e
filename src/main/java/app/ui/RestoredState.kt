package app.ui

import java.io.Serializable

/** A value kept in an intent or a saved state (IntentExtras3 reads it). */
interface RestoredState : Serializable
