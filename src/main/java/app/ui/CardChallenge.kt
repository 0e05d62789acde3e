package app.ui

/** A challenge read from a card; its native resources go when the account drops it. */
interface CardChallenge : Challenge {
    fun release()
}
