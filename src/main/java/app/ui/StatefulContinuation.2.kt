/*
 * Wraps a resumable continuation so that resuming it can also record a state object on a parent
 * ResumeTarget. Every public member packs its arguments into a vararg array and goes through the
 * private dispatch switch. That switch casts the arguments back and either forwards them straight
 * to the delegate or, on the handler-bearing resume paths, writes state into the parent's slot
 * through ResumeTarget.stateUpdater() around the resume. The companion object holds a matching
 * static switch for callbacks that record the state and notify the parent, and invokeDispatch
 * exposes the instance switch through NodeInvoker.
 */
package app.ui

class StatefulContinuation(
    val parent: ResumeTarget,
    val delegate: ResumableContinuation<Unit>,
    val state: Any?,
) : Delegate, NodeInvoker {
    // Every member routes through this numbered switch.
    private fun dispatch(
        i: Int,
        vararg os: Any?,
    ): Any? {
        // Holds the result for query and try-resume cases; every other case, and any unmatched
        // code, leaves it null.
        var o: Any? = null
        // The case is picked by the remainder of the call code modulo a divisor computed at
        // runtime from a constant and SlotStore.mask(); a remainder that matches no case does
        // nothing and returns null.
        when (i % (0x866613cd.toInt() xor SlotStore.mask())) {
            1 -> {
                // The cast to Unit is a real runtime check, so a caller passing anything other
                // than Unit gets a ClassCastException here, before the delegate is touched.
                val value = os[0] as Unit
                val handler = os[1] as SingleArgFunction<Throwable?, Unit>

                delegate.resume(value, handler)
            }

            2 -> {
                val value = os[0] as Unit
                val handler = os[1] as Function3<*, *, *, *>

                // With CalendarDebug enabled, the parent's state slot must still hold the
                // Dispatcher27.undefined() marker at this point; any other value throws
                // AssertionError instead of being overwritten.
                if (CalendarDebug.isEnabled() &&
                    ResumeTarget.stateUpdater().get(
                        parent,
                    ) !== Dispatcher27.undefined()
                ) {
                    throw AssertionError()
                }

                // The state is stored on the parent before resume is called on the delegate, so it
                // is already in the slot while the delegate resumes.
                ResumeTarget.stateUpdater().set(
                    parent,
                    state,
                )

                // The caller's handler is not passed on; a ValueHandler built from the parent and
                // this wrapper takes its place.
                delegate.resume(
                    value,
                    ValueHandler(parent, this),
                )
            }

            3 -> {
                val dispatcher = os[0] as TaskDispatcher
                val value = os[1] as Unit

                delegate.resumeDispatched(dispatcher, value)
            }

            4 -> {
                val value = os[0] as Unit
                val o1 = os[1] as Any?

                o =
                    delegate.tryResume(
                        value,
                        o1,
                    )
            }

            5 -> {
                val value = os[0] as Unit
                val o1 = os[1] as Any?
                val handler = os[2] as Function3<*, *, *, *>

                if (CalendarDebug.isEnabled() &&
                    ResumeTarget.stateUpdater().get(
                        parent,
                    ) !== Dispatcher27.undefined()
                ) {
                    throw AssertionError()
                }

                // As in the handler resume case, the caller's handler is dropped in favour of a
                // TryResumeHandler tied to the parent and this wrapper.
                o = delegate.tryResumeWithHandler(
                    value,
                    o1,
                    TryResumeHandler(parent, this, 0),
                )

                // The state is recorded only when the delegate returns a non-null result; a null
                // result leaves the parent's slot as it was.
                if (o != null) {
                    // The debug check runs again after the delegate call, so a slot filled in the
                    // meantime is caught before this write.
                    if (CalendarDebug.isEnabled() &&
                        ResumeTarget.stateUpdater().get(
                            parent,
                        ) !== Dispatcher27.undefined()
                    ) {
                        throw AssertionError()
                    }

                    ResumeTarget.stateUpdater().set(parent, state)
                }
            }

            794 -> {
                o = delegate.getContext()
            }

            1246 -> {
                o =
                    delegate.isCancelled()
            }

            1985 -> {
                val o1 = os[0] as Any?

                delegate.resumeWith(o1)
            }

            // This case and the other cases that call this class's own public wrappers re-enter
            // dispatch with a different code, so one call passes through the switch twice.
            2865 -> {
                val o1 = os[0] as Any?
                val handler = os[1] as Function3<Throwable?, Unit, KeyedContext, Unit>

                // The value arrives as Any? and is narrowed to Unit here; a non-Unit argument
                // fails the cast.
                resumeWithCancel(
                    o1 as Unit,
                    handler,
                )
            }

            3492 -> {
                o =
                    delegate.isCompleted()
            }

            3567 -> {
                val handler = os[0] as SingleArgFunction<Throwable?, Unit>

                delegate.invokeOnCompletion(handler)
            }

            3573 -> {
                val o1 = os[0] as Any?

                delegate
                    .resumeDirect(
                        o1,
                    )
            }

            3638 -> {
                val o1 = os[0] as Any?
                val handler = os[1] as SingleArgFunction<Throwable, Unit>

                resumeDeprecated(
                    o1 as Unit,
                    handler,
                )
            }

            4046 -> {
                val o1 = os[0] as Any?
                val o2 = os[1] as Any?

                o =
                    tryResumeValue(
                        o1 as Unit,
                        o2,
                    )
            }

            4639 -> {
                val e = os[0] as Throwable

                o =
                    delegate.cancel(
                        e,
                    )
            }

            4801 -> {
                val dispatcher = os[0] as TaskDispatcher
                val e = os[1] as Throwable

                delegate.resumeOnDispatcher(
                    dispatcher,
                    e,
                )
            }

            4900 -> {
                val o1 = os[0] as Any?
                val o2 = os[1] as Any?
                val handler = os[2] as Function3<Throwable?, Unit, KeyedContext, Unit>

                o =
                    tryResumeWith(
                        o1 as Unit,
                        o2,
                        handler,
                    )
            }

            5344 -> {
                val dispatcher = os[0] as TaskDispatcher
                val value = os[1] as Unit

                dispatchResume(
                    dispatcher,
                    value,
                )
            }

            5582 -> {
                o =
                    delegate.isActive()
            }

            5907 -> {
                val e = os[0] as Throwable

                o =
                    delegate.tryResumeWithException(
                        e,
                    )
            }

            6512 -> {
                val node = os[0] as SegmentBase<*>
                val index = os[1] as Int

                delegate
                    .updateSegment(
                        node,
                        index,
                    )
            }

            6638 -> {
                delegate.cancelInternal()
            }
        }
        // Query cases such as isActive or isCancelled put the delegate's answer here; the resume
        // and update cases return null.
        return o
    }

    /**
     * Each override passes a fixed code and casts the result; if that code lands on no case,
     * dispatch returns null and the cast to a non-null type throws.
     */
    override fun getContext(): KeyedContext =
        dispatch(313015) as KeyedContext

    override fun isCancelled(): Boolean =
        dispatch(426398) as Boolean

    override fun resumeWith(o: Any?) {
        dispatch(161417, o)
    }

    override fun resume(
        o: Any?,
        handler: Function3<Throwable?, Unit, KeyedContext, Unit>,
    ) {
        dispatch(22794, o, handler)
    }

    override fun isCompleted(): Boolean =
        dispatch(621291) as Boolean

    override fun invokeOnCompletion(handler: SingleArgFunction<Throwable?, Unit>) {
        dispatch(355646, handler)
    }

    override fun resumeDirect(o: Any?) {
        dispatch(136433, o)
    }

    override fun resume(
        o: Any?,
        handler: SingleArgFunction<Throwable?, Unit>,
    ) {
        dispatch(202928, o, handler)
    }

    fun <R : Unit> resumeWithCancel(
        value: R,
        handler: Function3<Throwable?, R, KeyedContext, Unit>,
    ) {
        dispatch(292294, value, handler)
    }

    override fun tryResume(
        o: Any?,
        o1: Any?,
    ): Any? =
        dispatch(621845, o, o1)

    override fun cancel(e: Throwable): Boolean =
        dispatch(210572, e) as Boolean

    override fun resumeOnDispatcher(
        dispatcher: TaskDispatcher,
        e: Throwable,
    ) {
        dispatch(649172, dispatcher, e)
    }

    override fun tryResumeWithHandler(
        o: Any?,
        o1: Any?,
        handler: Function3<Throwable?, Any?, KeyedContext, Unit>,
    ): Any? =
        dispatch(430052, o, o1, handler)

    fun dispatchResume(
        dispatcher: TaskDispatcher,
        value: Unit,
    ) {
        // Unlike its neighbours, this passes a small literal code rather than a large one, with
        // the dispatcher ahead of the value in the argument array.
        dispatch(3, dispatcher, value)
    }

    override fun resumeDispatched(
        dispatcher: TaskDispatcher,
        o: Any?,
    ) {
        dispatch(649715, dispatcher, o)
    }

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message =
            "Use the overload that also accepts the `value` and the coroutine context" +
                " in lambda",
        replaceWith =
            ReplaceWith(
                "resume(value) { cause, _, _ -> onCancellation(cause) }",
            ),
    )
    fun resumeDeprecated(
        value: Unit,
        handler: SingleArgFunction<Throwable, Unit>,
    ) {
        dispatch(285650, value, handler)
    }

    override fun isActive(): Boolean =
        dispatch(311160) as Boolean

    override fun tryResumeWithException(e: Throwable): Any? =
        dispatch(85623, e)

    /**
     * Lets holders of the NodeInvoker interface run any case by code; arguments must be in the
     * same order and of the same types that the matching case casts to.
     */
    override fun invokeDispatch(
        i: Int,
        vararg os: Any?,
    ): Any? = dispatch(i, *os)

    fun <R : Unit> tryResumeWith(
        value: R,
        o: Any?,
        handler: Function3<Throwable?, R, KeyedContext, Unit>,
    ): Any? =
        dispatch(152794, value, o, handler)

    fun tryResumeValue(
        value: Unit,
        o: Any?,
    ): Any? =
        dispatch(438442, value, o)

    override fun updateSegment(
        node: SegmentBase<*>,
        index: Int,
    ) {
        dispatch(239017, node, index)
    }

    override fun cancelInternal() {
        dispatch(445076)
    }

    /**
     * Static callbacks receive the target and wrapper as arguments rather than through this, so
     * they can be invoked from outside an instance.
     */
    companion object {
        @JvmStatic
        fun resumeOnCancel(
            resumeTarget: ResumeTarget,
            continuationImpl: StatefulContinuation,
            throwable: Throwable?,
            offset: Unit,
            keyedContext: KeyedContext,
        ) {
            // resumeOnCancel and completeResume take the same five arguments and differ only in
            // the code passed to dispatchStatic.
            dispatchStatic(611163, resumeTarget, continuationImpl, throwable, offset, keyedContext)
        }

        @JvmStatic
        fun completeResume(
            resumeTarget: ResumeTarget,
            continuationImpl: StatefulContinuation,
            throwable: Throwable?,
            offset: Unit,
            keyedContext: KeyedContext,
        ) {
            dispatchStatic(119584, resumeTarget, continuationImpl, throwable, offset, keyedContext)
        }

        @JvmStatic
        fun dispatchStatic(
            i: Int,
            vararg os: Any?,
        ): Any? {
            // The same divisor as the instance switch picks the case; an unmatched code yields
            // null.
            val result =
                when (i % (0x866613cd.toInt() xor SlotStore.mask())) {
                    7 -> {
                        completeResume(os[0] as ResumeTarget, os[1] as StatefulContinuation, os[2] as Throwable?, os[3] as Unit, os[4] as KeyedContext)
                    }

                    8 -> {
                        resumeOnCancelChecked(os[0] as ResumeTarget, os[1] as StatefulContinuation, os[2] as Throwable?)
                    }

                    9 -> {
                        // This case notifies the target with the wrapper's state but never writes
                        // the state slot.
                        run {
                            val resumeTarget = os[0] as ResumeTarget
                            val continuationImpl = os[1] as StatefulContinuation
                            val throwable = os[2] as Throwable?
                            resumeTarget.notifyResumed(continuationImpl.state)
                            Unit
                        }
                    }

                    10 -> {
                        val resumeTarget = os[0] as ResumeTarget
                        val continuationImpl = os[1] as StatefulContinuation
                        val throwable = os[2] as Throwable?
                        val offset = os[3] as Unit
                        val keyedContext = os[4] as KeyedContext
                        // In debug mode the slot may hold either the undefined marker or this same
                        // state; any other value throws, so writing the same state twice passes
                        // the check.
                        if (CalendarDebug.isEnabled()) {
                            val expected = ResumeTarget.stateUpdater().get(resumeTarget)
                            if (expected !== Dispatcher27.undefined() && expected !== continuationImpl.state) {
                                throw AssertionError()
                            }
                        }
                        // The slot is written first and notifyResumed is called afterwards with
                        // the same state object.
                        ResumeTarget.stateUpdater().set(resumeTarget, continuationImpl.state)
                        resumeTarget.notifyResumed(continuationImpl.state)
                        Unit
                    }

                    else -> {
                        null
                    }
                }
            return result
        }

        @JvmStatic
        fun resumeOnCancelChecked(
            target: ResumeTarget,
            continuation: StatefulContinuation,
            throwable: Throwable?,
        ) {
            // The checked variants take only target, continuation and throwable, matching the
            // three-argument cases of the static switch.
            dispatchStatic(577950, target, continuation, throwable)
        }

        @JvmStatic
        fun completeResumeChecked(
            target: ResumeTarget,
            continuation: StatefulContinuation,
            throwable: Throwable?,
        ) {
            dispatchStatic(245799, target, continuation, throwable)
        }
    }
}
