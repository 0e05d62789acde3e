package app.ui

/** The state a cancelable operation reports (Cancelable.getState); kept in saved states (IntentExtras3). */
interface AuthState : java.io.Serializable
