package app.ui

/** Returns a suspending callback that hands each value to [sink]. */
public fun loadCoroutine(sink: _u1ad9u1ac2u1ac5): suspend (Any?) -> Unit = { value ->
    sink.`_᫅__`(value)
}
