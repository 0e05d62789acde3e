/*
 * Creates an IDCardPresentationChallenge from an Android Message; @JvmStatic lets Java callers
 * invoke create as a plain static method.
 */
package app.ui

import android.os.Message
import com.weltatro.cava.IDCardPresentationChallenge
import kotlin.jvm.JvmStatic

object ChallengeFactory {

    @JvmStatic
    fun create(message: Message): IDCardPresentationChallenge = IDCardPresentationChallenge(message)
}
