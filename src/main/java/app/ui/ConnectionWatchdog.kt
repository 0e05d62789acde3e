/*
 * Watches per-frame connection states and scores for a SyncSession and reports failures and
 * timeouts to the session's lifecycle. Every public call goes through dispatch, which picks a
 * branch by taking the id modulo a key-derived value. The frame branch decodes the native state
 * and stores it in a ring buffer of recent states. It also keeps two timers on the session:
 * lastSeen marks when a low-score streak began, and lastSeenAlt marks when PENDING began, with -1
 * meaning not running. Another branch posts a ResetRequest.
 */
package app.ui

internal class ConnectionWatchdog(private val session: SyncSession) : Animator2 {
    /**
     * The UNSTABLE check below uses capacity() / 2 as its threshold, which is 5 if capacity() is
     * the 10 passed here.
     */
    private val slots = RingBuffer<NativeBridge5>(10, null)

    private fun dispatch(id: Int, vararg args: Any?): Any? {
        when (id % (0x866613cd.toInt() xor MixKey.value())) {
            4233 -> {
                val raw = args[0] as FrameResult
                val timestamp = args[1] as Long
                val score = args[2] as Float

                if (raw is StyledText3) {
                    val code = NativeObjects.readStateCode(raw)
                    // A native state code ends tracking: both timers are cleared, the code is
                    // forwarded with the frame timestamp, and null is stored so the buffer records
                    // no decoded state for this frame.
                    if (code != null) {
                        session.lastSeen = -1L
                        session.lastSeenAlt = -1L
                        session.lifecycle.onNativeState(code, null, timestamp)
                        slots.set(null)
                        return null
                    }

                    val next = NativeObjects.decodeState(raw)
                    slots.set(next)

                    // Low scores are timed only while the state is DEGRADED or PENDING
                    if (next != NativeBridge5.DEGRADED && next != NativeBridge5.PENDING) {
                        session.lastSeen = -1L
                    } else if (score < 0.8f) {
                        // The streak start is kept rather than moved, so the 5000 timeout counts
                        // from the first low frame.
                        if (session.lastSeen < 0L) {
                            session.lastSeen = SyncCallback9.now()
                        }
                    } else if (score >= 0.8f) {
                        session.lastSeen = -1L
                    }

                    when (next) {
                        NativeBridge5.UNSTABLE -> {
                            session.lastSeenAlt = -1L
                            if (slots.countOf(NativeBridge5.UNSTABLE) >= slots.capacity() / 2) {
                                session.lifecycle.report(ContinuationException.UNSTABLE)
                            }
                        }

                        NativeBridge5.REJECTED -> {
                            session.lastSeenAlt = -1L
                            session.lifecycle.report(ContinuationException.REJECTED)
                        }

                        NativeBridge5.FAILED -> {
                            session.lastSeenAlt = -1L
                            session.lifecycle.report(ContinuationException.FAILED)
                        }

                        NativeBridge5.DEGRADED -> {
                            // The timer is not cleared after reporting, so each later low DEGRADED
                            // frame reports again.
                            if (session.lastSeen >= 0L && SyncCallback9.now() - session.lastSeen > 5000L) {
                                session.lifecycle.report(ContinuationException.LOW_SCORE_TIMEOUT)
                            }
                        }

                        NativeBridge5.PENDING -> {
                            if (session.lastSeen >= 0L && SyncCallback9.now() - session.lastSeen > 5000L) {
                                // The low-score timeout takes precedence. Otherwise the first
                                // PENDING frame starts lastSeenAlt, and a frame more than 15000
                                // later reports PENDING_TIMEOUT and clears the timer so that
                                // timing restarts.
                                session.lifecycle.report(ContinuationException.LOW_SCORE_TIMEOUT)
                            } else if (session.lastSeenAlt < 0L) {
                                session.lastSeenAlt = SyncCallback9.now()
                            } else if (SyncCallback9.now() - session.lastSeenAlt > 15000L) {
                                session.lifecycle.report(ContinuationException.PENDING_TIMEOUT)
                                session.lastSeenAlt = -1L
                            }
                        }
                    }
                }
            }

            6084 -> session.lifecycle.post(ResetRequest())

            else -> return null
        }

        return null
    }

    override fun onFrame(result: FrameResult, timestamp: Long, score: Float) {
        // The arguments follow the order result, timestamp, score in which the 4233 branch casts
        // them.
        dispatch(196880, result, timestamp, score)
    }

    override fun onEvent(event: Int, vararg args: Any?): Any? {
        return dispatch(event, *args)
    }

    override fun reset() {
        dispatch(564096)
    }
}
