package app.ui

import kotlin.coroutines.Continuation

/**
 * Suspend lambda that requests focus on its target.
 */

internal class RequestFocusLambda(
    private val focusRequester: FocusHandle,
    entity: Continuation<Any?>?
) : SuspendLambda2(
    arity = 2,
    completion = entity
), (CoroutineScope3, Continuation<Any?>) -> Any? {

    private var label: Int = 0

    /**
     * Continuation function.
     * For the first pass, requests focus on the target.
     * For any other label, throws IllegalStateException.
     */

    override fun invokeSuspend(
        resumed: Any?
    ): Any? {
        when {
            label == 0 -> {
                ResultChecks.throwOnFailure(
                    resumed
                )
                focusRequester.requestFocus()
            }

            else ->
                throw IllegalStateException(
                    StringDecoder.decodeString("", (SeedGenerator.current() xor 23117).toShort(), (SeedGenerator.current() xor 8766).toShort())
                )
        }

        return Unit
    }

    /**
     * Constructs a new instance bound to the given completion.
     */

    override fun create(
        any: Any?, completion: Continuation<*>
    ): Continuation<Unit> {
        val continuationImpl =
            RequestFocusLambda(
                focusRequester, completion as Continuation<Any?>
            )

        return continuationImpl
    }

    /**
     * Constructs a new instance and runs it immediately.
     */

    override fun invoke(
        item: CoroutineScope3,
        entity: Continuation<Any?>
    ): Any? =

        create(
            any = item,
            completion = entity
        ).invokeSuspend(
            resumed = Unit
        )
}
