package com.weltatro.bus.activities

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The start page content's lifecycle observer: a stop while an action is pending interrupts it. */
class StopObserver(
    private val pendingHolder: MutableState<*>,
    private val callbackHolder: MutableState<*>,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        StartupActivity.renderContent(pendingHolder, callbackHolder, source, event)
    }
}
