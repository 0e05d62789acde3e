package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step

/**
 * The flow's step that asks for a selfie: whether the user must accept the selfie terms (or the face
 * terms of a step-up) first, whether the user is under age for them, and the acceptance itself.
 */
interface SelfieStep : Step {
    fun requiresTerms(): Boolean

    fun requiresFaceTerms(): Boolean

    fun isUnderAge(): Boolean

    fun acceptTerms()

    /** The user leaves the step where [location] says (a step-up's location step). */
    suspend fun cancel(location: Geolocation)
}
