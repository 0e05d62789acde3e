package app.ui

import android.os.Bundle

/**
 * One face analysis result (FaceAnalyzer): what its workers put in [result] for a frame, the analyzer's own
 * [settings] and its mode flags ([flags]).
 */
class BundleState @JvmOverloads constructor(
    private val result: Bundle,
    private val settings: Bundle? = null,
    private val flags: Int = 0,
) {
    fun getBundle(): Bundle = result

    fun extras(): Bundle = result

    fun copy(): BundleState = BundleState(Bundle(result), settings?.let { Bundle(it) }, flags)

    /** Whether the workers have reported on the frame. */
    fun isOpen(): Boolean = !result.isEmpty

    /** Whether a face was found in the frame. */
    fun isFocused(): Boolean = cameraHost() != null

    /**
     * The face found, as the capture checks it. The workers put it under keys that are hidden strings (GUIDE rule 1),
     * and no file of the tree reads them back into these checks: no face is read.
     */
    fun cameraHost(): FaceResult? = null
}
