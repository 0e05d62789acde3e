/*
 * Forwards text-input operations to a connection handler only while the bridge reports this
 * wrapper as the active session. Each forwarding method returns whether it was active, so callers
 * can tell a dropped call from a performed one. release hands the wrapper back to the bridge.
 */
package app.ui

@Deprecated("Use PlatformTextInputModifierNode instead.")
class TextInputModifierWrapper(
    private val bridge: SoftwareKeyboardBridge,
    private val connectionHandler: TextInputConnectionHandler
) {

    fun hasChanged(): Boolean {
        // Becomes false once another wrapper is the bridge's active session.
        return bridge.activeSession() == this
    }

    private fun applyIfChanged(block: () -> Unit): Boolean {
        return hasChanged().also { if (it) block() }
    }

    fun commitIfChanged(): Boolean {
		return hasChanged().also {
			if (it) connectionHandler.commit()
		}
	}

	fun setSpan(
		span: AnnotatedSpan,
		mapper: IntMapper2,
		config: Event2,
		onTransform: (Transform) -> Unit,
		innerBounds: FloatRange,
		outerBounds: FloatRange
	): Boolean {
		return hasChanged().also {
			if (it) connectionHandler.setSpan(span, mapper, config, onTransform, innerBounds, outerBounds)
		}
	}

	fun replaceSpan(old: AnnotatedSpan, node: AnnotatedSpan): Boolean {
		return hasChanged().also {
			if (it) connectionHandler.replaceSpan(old, node)
		}
	}

	fun release() {
		bridge.release(this)
	}

	fun finishBatch(): Boolean {
		return hasChanged().also {
			if (it) connectionHandler.finishBatch()
		}
	}

	fun updateRange(range: FloatRange): Boolean {
		return hasChanged().also {
			if (it) connectionHandler.updateRange(range)
		}
	}
}
