/*
 * Implements LiveData operators on top of MediatorData. Each operator creates a mediator, seeds it
 * from the source's current value when the source is initialized, and adds the source with an
 * observer wrapper that writes later values into the mediator. The top-level helpers below set a
 * mediator's value through a function, forward a raw value, swap the inner source for a switch, or
 * write only when the value changes.
 */
package ek

import androidx.lifecycle.LiveData

fun <X, Y> LiveData<X>.map(
    mapFunction: (x: X) -> Y
): LiveData<Y> {
    // Seeding means observers see a mapped value at once: a source holding 3 with x -> x * 2 gives
    // a result that starts at 6, without waiting for the next emission.
    val result: MediatorData<Y> = if (this.isInitialized) {
        MediatorData<Y>(mapFunction(value as X))
    } else {
        MediatorData<Y>()
    }
    val observer = CaptureMapper<X, Y>(result, mapFunction, 0)

    result.addSource(this, ObserverAdapter(observer))

    return result
}

@Deprecated(
    "Use kotlin functions, instead of outdated arch core Functions",
    level = DeprecationLevel.WARNING
)
fun LiveData<Any?>.mapLegacy(
    mapFunction: LegacyFunction<Any?, Any?>
): LiveData<Any?> {
    // The legacy variant never seeds, so the result stays unset until the source emits.
    val result: MediatorData<Any?> = MediatorData<Any?>()
    val observer = CaptureMapper<Any?, Any?>(result, mapFunction, 2)

    result.addSource(this, ObserverAdapter(observer))

    return result
}

@Suppress("UNCHECKED_CAST", "deprecation")
@Deprecated(
    "Use kotlin functions, instead of outdated arch core Functions",
    level = DeprecationLevel.WARNING
)
fun LiveData<Any?>.switchMapLegacy(
    switchMapFunction: LegacyFunction<Any?, Any?>
): LiveData<Any?> {
    val result: MediatorData<Any?> = MediatorData<Any?>()

    result.addSource(
        this,
        ObserverWrapper<Any?, Any?>(switchMapFunction, result)
    )

    return result
}


fun <X, Y> LiveData<X>.switchMap(switchMapFunction: (x: X) -> LiveData<Y>?): LiveData<Y> {
    // helper remembers the inner LiveData that is currently added as a source, so a later switch
    // can remove it.
    val helper: Holder2<LiveData<Y>?> = Holder2()
    val result: MediatorData<Y> = if (isInitialized) {
        val initialLiveData = switchMapFunction.invoke(
            value as X
        )
        // Only an initialized inner LiveData supplies a starting value; a null or unset one leaves
        // the result empty.
        if (initialLiveData != null && initialLiveData.isInitialized) {
            MediatorData<Y>(initialLiveData.value)
        } else {
            MediatorData<Y>()
        }
    } else {
        MediatorData<Y>()
    }

    val observeListener = DispatchFunction1(switchMapFunction, helper, result, 0)
    result.addSource(this, ObserverAdapter(observeListener))

    return result
}

fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
    // The flag stays true only when there is no starting value, and a true flag lets the next
    // write through even if it matches the current value.
    val firstTime = FlagHolder2()
    firstTime.value = true
    val outputLiveData = if (isInitialized) {
        firstTime.value = false
        MediatorData<X>(value)
    } else {
        MediatorData<X>()
    }

    val source = CaptureMapper<X, X>(outputLiveData, firstTime, 1)
    outputLiveData.addSource(this, ObserverAdapter(source))

    return outputLiveData
}

fun MediatorData<Any?>.setValueFunction(
    inner: (Any?) -> Any?,
    x: Any?
) {
    value = inner.invoke(x)
}

fun MediatorData<Any?>.setValueFromLegacy(
    valueFunction: LegacyFunction<Any?, Any?>,
    x: Any?
) {
    value = valueFunction.apply(x)
}

fun MediatorData<Any?>.forwardValue(x: Any?) {
    value = x
}

// Swaps the observed source whenever the function yields another LiveData
@Suppress("UNCHECKED_CAST")
fun switchToSource(
    switchMapFunction: (Any?) -> Any?,
    helper: Holder2<Any?>,
    result: MediatorData<Any?>,
    x: Any?
) {
    val newLiveData = switchMapFunction.invoke(x) as LiveData<Any?>?
    val oldLiveData = helper.value
    // A switch is decided by identity, not equals, so returning the same instance keeps the
    // existing subscription untouched.
    if (oldLiveData !== newLiveData) {
        if (oldLiveData != null) {
            // The old source is removed before the new one is added, so a stale inner LiveData can
            // no longer write into result.
            result.removeSource(oldLiveData as LiveData<Any?>)
        }
        helper.value = newLiveData
        if (newLiveData != null) {
            result.addSource(newLiveData, ObserverAdapter(ValueForwarder(result, 1)))
        }
    }
}

fun MediatorData<Any?>.setValueIfChanged(
    flag: FlagHolder2,
    newValue: Any?
) {
    val oldValue: Any? = value
    // With the flag false, old "a" and new "a" skips the write, old null and new null skips it,
    // and old null and new "b" writes; a true flag forces the write and is then cleared.
    if (flag.value ||
        (oldValue == null && newValue != null) ||
        (oldValue != null && !oldValue.equals(newValue))
    ) {
        flag.value = false
        value = newValue
    }
}
