package app.ui

import com.weltatro.cava.OrderChallenge

/** The order challenge's state, as a queued challenge event carries it; -1 without a challenge. */
object ChallengeIndex {
    @JvmStatic
    fun indexOf(challenge: OrderChallenge?): Int = challenge?.state ?: -1
}
