/*
 * Converts between collectable flows and LiveData. All three asLiveData overloads delegate to
 * asLiveDataImpl and differ only in context and millisecond value. asFlow wraps a LiveData in a
 * producing collector.
 */
package app.ui

import androidx.lifecycle.LiveData
import java.time.Duration

fun <T> asLiveData(context: CollectableFlow<out T>): LiveData<T> {
    return asLiveDataImpl<T>(context)
}

fun <T> asLiveData(context: CollectableFlow<out T>, keyedContext: KeyedContext): LiveData<T> {
    return asLiveDataImpl<T>(context, keyedContext)
}

fun <T> asLiveData(flow: CollectableFlow<out T>, namespace: Duration, klass: KeyedContext = EmptyContext3): LiveData<T> {
    // The Duration is converted to milliseconds before being passed on.
    return asLiveDataImpl<T>(flow, klass, DurationConverter.toMillis(namespace))
}

fun <T> asFlow(liveData: LiveData<T>): CollectableFlow<T> {
    return FlowOps2.collectable<T>(FlowOps2.produce<T>(LiveDataCollector3<T>(liveData, null)))
}

/**
 * Defaults to an empty context and 5000 milliseconds.
 */
fun <T> asLiveDataImpl(flow: CollectableFlow<out T>, keyedContext: KeyedContext = EmptyContext3, namespace: Long = 5000L): LiveData<T> {
    var data = LiveDataBuilders.liveDataWithContext<T>(keyedContext, namespace, CollectFlowContinuation<T>(flow, null))
    // A flow that already holds a value seeds the LiveData at once. The value is set directly on
    // the main thread and posted from any other thread.
    if (flow is ValueSource5) {
        if (MainThreadChecker.getInstance().isMainThread()) {
            data.value = flow.getValue()
        } else {
            data.postValue(flow.getValue())
        }
    }
    return data
}
