package app.ui

import com.weltatro.cava.OrderChallenge

/** The order challenge's text, as a queued challenge event carries it. */
class ChallengeMeta(val text: String) {
    override fun toString(): String = text

    companion object {
        @JvmStatic
        fun metaOf(challenge: OrderChallenge?): ChallengeMeta? = challenge?.text?.let { ChallengeMeta(it) }
    }
}
