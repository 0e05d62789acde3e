/*
 * Collects Boolean values and passes each one on as the face-terms consent for the held activity.
 * Its identity is a method reference built from that activity and two decoded texts, and equality
 * and hashing compare that reference.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceTermsActivity

class FaceTermsHolder(
    private val activity: FaceTermsActivity,
) : ValueCollector<Boolean>, Handler4 {
    /**
     * A new MethodReference is built on every read, and equals and hashCode each read it again.
     */
    override val marker: CallableFunction<*>
        get() {
            val firstSeed = SeedSource.value()
            val secondSeed = SeedSource.value()
            val seededText =
                SeedTextDecoder.decode(
                    "",
                    ((firstSeed or 0x342b) and (firstSeed.inv() or 13355.inv())).toShort(),
                    ((secondSeed or 0x3044) and (secondSeed.inv() or 12356.inv())).toShort(),
                )
            val saltedText =
                SaltTextDecoder.decode(
                    "",
                    (SaltSource.value() xor 0xffffbdca.toInt()).toShort(),
                    (SaltSource.value() xor 0xffff87c2.toInt()).toShort(),
                )
            return MethodReference(2, activity, FaceTermsActivity::class.java, saltedText, seededText, 4)
        }

    override suspend fun emit(value: Boolean) = setConsent(value)

    suspend fun setConsent(value: Boolean) {
        FaceTermsConsentSuspend.consent(activity, value)
    }

    /**
     * Any value that is both a ValueCollector and a Handler4 with an equal marker counts as equal,
     * whatever its class.
     */
    override fun equals(other: Any?) = other is ValueCollector<*> && other is Handler4 && marker == other.marker

    override fun hashCode() = marker.hashCode()
}
