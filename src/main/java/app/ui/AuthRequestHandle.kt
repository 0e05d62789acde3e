package app.ui

/** A request card of the start page whose second button starts a login: the page shows its loading for it. */
interface AuthRequestHandle : RequestOptions
