package app.ui

import android.os.Message

/** A kind of event or event context that EventQueue passes on to its controller as it is; the sign screen's is the core's challenge message. */
open class ChallengeEvent(@JvmField val message: Message? = null)
