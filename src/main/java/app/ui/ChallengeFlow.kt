package app.ui

/** The flow that answers a challenge: the challenge while it is active. */
interface ChallengeFlow {
    fun cancel()
    fun isActive(): Boolean
    fun getChallenge(): Challenge?
}
