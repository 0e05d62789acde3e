package app.ui

/** Held by the account; nothing reads its members yet. */
interface PreferenceSnapshot
