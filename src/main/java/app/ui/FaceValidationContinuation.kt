/*
 * Runs a suspendable face check for SelfieValidationViewModel as a hand-built state machine. Every
 * entry point (create, invoke, invokeSuspend, invokeIn, dispatch) ends up in route, which reduces
 * the call id to a branch index. The resume branch reads the view model's current state. When that
 * state is empty and a referrer image exists, it scales the image, looks up a location, posts a
 * default location state and asks the repository's step to validate the face, passing this object
 * as the continuation. Before that call the needed values are parked in the slot fields and stage
 * is set to 1, so a later invokeSuspend finishes by passing the result to handleResult.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.stepup.face.FaceValidationResult

@Suppress("UNCHECKED_CAST")
class FaceValidationContinuation(
    @JvmField val viewModel: SelfieValidationViewModel,
    completion: Continuation2<in FaceValidationContinuation>?,
) : SuspendBlock(2, completion as Continuation2<Any?>?), Callable2<Any?, Any?, Any?> {

    /**
     * Holds the ValidationStep across the suspension in validateFace; it is written before stage
     * becomes 1 and read back in the stage-1 branch.
     */
    @JvmField
    var stepSlot: Any? = null

    @JvmField
    var stateSlot: Any? = null

    @JvmField
    var viewModelSlot: Any? = null

    /**
     * Reset to 0 each time the slots are filled before the suspending call.
     */
    @JvmField
    var spilledFlag: Int = 0

    @JvmField
    var bytesSlot: Any? = null

    @JvmField
    var locationSlot: Any? = null

    /**
     * Resume label: 0 means the block has not started, 1 means it is waiting on validateFace, and
     * any other value makes the resume branch throw IllegalStateException.
     */
    @JvmField
    var stage: Int = 0

    // Routes every entry point through one switch keyed by the call id.
    private fun route(id: Int, vararg args: Any?): Any? {
        // The branch index is the id modulo a value mixed from a constant and DispatchSeed.seed(),
        // so which branch an id reaches depends on that seed at runtime; an index with no matching
        // branch goes to the superclass dispatch.
        val index = id % (0x866613cd.toInt() xor DispatchSeed.seed())
        when (index) {
            // Builds a fresh instance bound to the given scope and completion, then starts it by
            // resuming with Unit.
            1 -> return (create(args[0] as CoroutineScope3, args[1] as Continuation2<*>) as FaceValidationContinuation)
                .invokeSuspend(Unit2.INSTANCE)
            3 -> {
                val value = args[0]
                val completion = args[1] as Continuation2<*>
                val owner = viewModel
                // Creates a new continuation for the same view model, chained to the given
                // completion.
                return FaceValidationContinuation(owner, completion as Continuation2<in FaceValidationContinuation>)
            }
            6 -> {
                var result = args[0]
                val suspended = SuspendMarker.coroutineSuspended()
                val label = stage
                // Stage 0 is the first run; stage 1 is the return after validateFace suspended.
                if (label != 0) {
                    if (label != 1) {
                        // Any stage other than 0 or 1 is invalid for this block, so it throws.
                        val seed = (Seeds.seed() xor 0xffffbdca.toInt()).toShort()
                        val codes = IntArray("".length)
                        val iterator = CodePointIterator("")
                        var count = 0
                        while (iterator.hasNext()) {
                            val codePoint = iterator.nextCodePoint()
                            val codec = CharCodec.of(codePoint)
                            val code = codec.toCode(codePoint)
                            val key = KeyTable.KEY[count % KeyTable.KEY.size]
                            val doubled = seed + seed
                            codes[count] = codec.fromCode(
                                (key.toInt() xor ((doubled and count) + (doubled or count))) + code
                            )
                            count++
                        }
                        val message = String(codes, 0, count)
                        throw IllegalStateException(message)
                    }
                    // Restores the values saved before suspension; the owner is the one needed to
                    // deliver the result.
                    val owner = viewModelSlot as SelfieValidationViewModel
                    val geolocation = locationSlot as Geolocation
                    val bytes = bytesSlot as ByteArray
                    val step = stepSlot as ValidationStep
                    val state = stateSlot as FaceResultState
                    // Rethrows if validateFace completed with a failure, so handleResult only
                    // receives a success value.
                    ResultKt2.throwOnFailure(result)
                    SelfieValidationViewModel.handleResult(owner, result as FaceValidationResult)
                } else {
                    ResultKt2.throwOnFailure(result)
                    val value = SelfieValidationViewModel.getMutableState(viewModel).value as FaceResultState
                    // Validation starts only when no result is recorded yet and a referrer image
                    // is present; otherwise the block returns Unit without changing state.
                    if (value is EmptyFaceResultState && viewModel.referrer() != null) {
                        val repository = SelfieValidationViewModel.getRepository(viewModel)
                        if (repository != null) {
                            val step = repository.locationRequested()
                            if (step != null) {
                                val owner = viewModel
                                // Converts the referrer image through BitmapTransform.scale into
                                // the byte array sent for validation.
                                val bytes = BitmapTransform.scale(owner.referrer(), 90)
                                val geolocation = SelfieValidationViewModel.getRepository(owner).locate()
                                // Publishes the default location state before validation starts,
                                // so the state changes even if validateFace suspends.
                                SelfieValidationViewModel.postState(owner, DefaultLocationViewModel.DEFAULT)
                                Checks.checkNotNull(bytes)
                                // Location is checked unless the step reports that it is local
                                // only.
                                val checkLocation = !step.isLocalOnly()
                                // All values are saved and stage is set to 1 before the call; if
                                // validateFace suspends, the next invokeSuspend enters the stage-1
                                // branch and relies on these slots.
                                stateSlot = SpillSlots.spill(value)
                                stepSlot = SpillSlots.spill(step)
                                bytesSlot = SpillSlots.spill(bytes)
                                locationSlot = SpillSlots.spill(geolocation)
                                viewModelSlot = owner
                                spilledFlag = 0
                                stage = 1
                                result = step.validateFace(bytes, geolocation, checkLocation, this)
                                // On suspension the marker is returned so the caller waits;
                                // otherwise the result is handled at once without passing through
                                // stage 1.
                                if (result === suspended) {
                                    return suspended
                                }
                                SelfieValidationViewModel.handleResult(owner, result as FaceValidationResult)
                            }
                        }
                    }
                }
                return Unit2.INSTANCE
            }
            1226 -> {
                val scope = args[0]
                val completion = args[1]
                return invokeIn(scope as CoroutineScope3, completion as Continuation2<in Unit2>)
            }
            else -> return super.dispatch(index, *args)
        }
    }

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit2> {
        return route(279009, value, completion) as Continuation2<Unit2>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return route(472879, p1, p2)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return route(611162, result)
    }

    fun invokeIn(scope: CoroutineScope3, completion: Continuation2<in Unit2>): Any? {
        return route(624443, scope, completion)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return route(id, *args)
    }
}
