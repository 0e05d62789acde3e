package app.ui

import com.weltatro.cava.OrderChallenge

/** The order challenge that a queued challenge event is about. */
class ChallengeRef(val challenge: OrderChallenge) {
    override fun toString(): String = challenge.displayName.toString()

    companion object {
        @JvmStatic
        fun refOf(challenge: OrderChallenge?): ChallengeRef? = challenge?.let { ChallengeRef(it) }
    }
}
