/*
 * Attaches SavedStateHandleController instances to a saved-state registry and a lifecycle. create
 * takes any restored state for the key, builds a handle and a controller, attaches the controller
 * and then schedules OnRecreated. attachIfNotRestored does the same for a controller already
 * stored on the owner, but only if it is not yet attached. Both paths end in tryToAddRecreator,
 * which either registers OnRecreated at once or waits for the first ON_START.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandleController

internal object SavedStateAttacher {
    @JvmField
    val SAVED_STATE_KEY: String = Stamp.decode(
        "",
        (StampSalt.value() xor 0xffff8e04.toInt()).toShort(),
        (StampSalt.value() xor 0xfffffeb3.toInt()).toShort()
    )

    @JvmStatic
    fun attachIfNotRestored(
        owner: CloseableScope,
        registry: NavigatorWrapper,
        lifecycle: LiveDataHolder
    ) {
        val controller = owner.getCloseable(
            Seal.decode(
                "",
                (SealSalt.value() xor 0xffffb9a4.toInt()).toShort(),
                (SealSalt.value() xor 0xffffa477.toInt()).toShort()
            )
        ) as SavedStateHandleController?
        if (controller != null && !controller.isAttached) {
            controller.attachToLifecycle(registry, lifecycle)
            tryToAddRecreator(registry, lifecycle)
        }
    }

    @JvmStatic
    fun create(
        registry: NavigatorWrapper,
        lifecycle: LiveDataHolder,
        key: String,
        defaultArgs: Bundle?
    ): SavedStateHandleController {
        val restoredState = registry.consumeRestoredStateForKey(key)
        val handle = SavedStateHandle2.createHandle(restoredState, defaultArgs)
        val controller = SavedStateHandleController(key, handle)
        controller.attachToLifecycle(registry, lifecycle)

        tryToAddRecreator(registry, lifecycle)

        return controller
    }

    private fun tryToAddRecreator(registry: NavigatorWrapper, lifecycle: LiveDataHolder) {
        val currentState = lifecycle.currentState
        // In INITIALIZED or at least STARTED the class is registered immediately; in any other
        // state registration is deferred to an observer.
        if (
            currentState == ProviderKind.INITIALIZED ||
            currentState.isAtLeast(ProviderKind.STARTED)
        ) {
            registry.runOnNextRecreation(OnRecreated::class.java)
        } else {
            lifecycle.addObserver(
                object : CompositionObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: ActionSpec) {
                        if (event == ActionSpec.ON_START) {
                            // The observer removes itself before registering, so a later ON_START
                            // does not register OnRecreated a second time.
                            lifecycle.removeObserver(this)
                            registry.runOnNextRecreation(OnRecreated::class.java)
                        }
                    }
                }
            )
        }
    }
}
