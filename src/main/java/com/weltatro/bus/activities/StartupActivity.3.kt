package com.weltatro.bus.activities

import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.steps.Step
import app.ui.ActionType
import app.ui.ActivityMarker
import app.ui.Controller2
import app.ui.Density2
import app.ui.MessageHandler
import app.ui.MutableValueHolder
import app.ui.NodeBase
import app.ui.RequestOptions
import app.ui.SingleArgFunction
import app.ui.UiComposer
import app.ui.UnitValue
import app.ui.ValueProvider3
import kotlin.jvm.JvmStatic

@ActivityMarker
open class StartupActivity : BankIDActivity(), Controller2, MessageHandler {
    private fun updateState(value: Int) {
        dispatchVoid(86664, value)
    }

    private fun refreshPayload() {
        dispatchVoid(538397)
    }

    private fun refreshFailure() {
        dispatchVoid(584897)
    }

    // Bodies are routed through the shared dispatcher by operation code.
    companion object {
        /**
         * A null handler is passed through unchanged.
         */
        fun bindActionHandler(holder: MutableValueHolder<SingleArgFunction<ActionType, UnitValue>>, handler: SingleArgFunction<in ActionType, UnitValue>?) {
            dispatch(285948, holder, handler)
        }

        @JvmStatic fun resetAll() {
            dispatch(285981)
        }

        /**
         * The dispatcher's result is cast to the non-null UnitValue, so a null or any other
         * returned type throws at this call. The other create*Step members share this rule.
         */
        fun createFlowStep(activity: StartupActivity, textProvider: ValueProvider3<*>, enumProvider: ValueProvider3<*>, intProvider: ValueProvider3<*>, regionProvider: ValueProvider3<*>, actionProvider: ValueProvider3<*>, flagProvider: ValueProvider3<*>, idHolder: MutableValueHolder<*>, nameHolder: MutableValueHolder<*>, density: Density2, composer: UiComposer, flags: Int) = dispatch(66772, activity, textProvider, enumProvider, intProvider, regionProvider, actionProvider, flagProvider, idHolder, nameHolder, density, composer, flags) as UnitValue

        @JvmStatic fun clearPending() {
            dispatch(385573)
        }

        /**
         * Only this member runs locally instead of going through the dispatcher. Because of
         * erasure, the cast checks only that the value is a List, so a wrong element type fails
         * later, where an element is read.
         */
        fun currentNodes(teamProvider: ValueProvider3<out List<NodeBase>>) = teamProvider.value as List<NodeBase>

        fun createPayloadStep(activity: StartupActivity, composer: UiComposer, flags: Int) = dispatch(173001, activity, composer, flags) as UnitValue

        fun createRequestStep(activity: StartupActivity, requestOptions: RequestOptions) = dispatch(159723, activity, requestOptions) as UnitValue

        fun createToggleStep(activity: StartupActivity, enabled: Boolean, flags: Int) = dispatch(206235, activity, enabled, flags) as UnitValue

        fun createFailureStep(activity: StartupActivity, step: Step, error: Throwable) = dispatch(226196, activity, step, error) as UnitValue
    }
}
