package app.ui

/** A challenge started from a link. */
interface LinkChallenge : Challenge
