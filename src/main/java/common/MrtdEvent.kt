package common

/**
 * What a chip reading ended in, as the NFC screen's model posts it: the document read (handed on to the flow), the
 * face check's data, the reading aborted or rejected by the core, a chip of another document, a failed read, a tag
 * that speaks no ISO-DEP, or no NFC on the device.
 */
sealed class MrtdEvent

/** The chip's data, read; [data] is what the core's reading gave back. */
class DocumentReadEvent(@JvmField val data: Any?) : MrtdEvent()

/** The face check's data, read from the chip. */
class FaceCheckEvent(@JvmField val data: Any?) : MrtdEvent()

object AbortedEvent : MrtdEvent()

object RejectedEvent : MrtdEvent()

/** The chip read is not the document that the MRZ capture read. */
object MismatchEvent : MrtdEvent()

object ReadFailedEvent : MrtdEvent()

/** The tag found is no ISO-DEP (ISO 14443-4) chip. */
object UnsupportedEvent : MrtdEvent()

object NfcUnavailableEvent : MrtdEvent()
