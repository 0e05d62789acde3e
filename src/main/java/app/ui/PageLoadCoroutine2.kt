/*
 * Runs a two-step suspend lambda that updates a Page and its ScopeHolder2 for a key change, then
 * waits in Page.apply and finishes with Page.service. create copies the constructor values into a
 * new instance and stores the coroutine scope in scope, which invokeSuspend reads on its first
 * step. invoke calls create and then runs the first step.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class PageLoadCoroutine2(
    @JvmField val key: Any?,
    @JvmField val anAny: Any?,
    @JvmField val page: Page,
    @JvmField val scopeHolder: ScopeHolder2,
    @JvmField val sourceGuid: Float,
    completion: CoroutineContinuation<*>?,
) : SuspendLambda(2, completion as CoroutineContinuation<Any?>?),
    Function2<CoroutineScope3, CoroutineContinuation<in app.ui.Unit>, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<app.ui.Unit> {
        val coroutine = PageLoadCoroutine2(key, anAny, page, scopeHolder, sourceGuid, completion)
        coroutine.scope = value
        return coroutine as CoroutineContinuation<app.ui.Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineIntrinsics.suspended()
        val state = label
        if (state != 0) {
            if (state != 1) {
                // Decodes the message code point by code point.
                val seed = (LoadStateSeed.value() xor 0xffffc536.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val code = reader.next()
                    val codec = CharCodec.of(code)
                    codes[index] = codec.fromValue(seed + index + codec.toValue(code))
                    index++
                }
                val message = String(codes, 0, index)
                throw IllegalStateException(message)
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val coroutineScope = scope as CoroutineScope3
            // When key differs from anAny, the page is marked for removal and the holder and root
            // guid are rebound to key below. When they match, the page's key is cleared, and the
            // step returns Unit at once if page.getKey() still equals key afterwards.
            if (key != anAny) {
                Page.markRemove(page)
            } else {
                Page.setKey(page, null)
                if (page.getKey() == key) {
                    return app.ui.Unit.INSTANCE
                }
            }
            if (key != anAny) {
                scopeHolder.setSourceGuid(key)
                scopeHolder.setTimestamp(0L)
                page.bindRootGuid(key)
                scopeHolder.setRootGuid(sourceGuid)
            }
            Page.register(page, sourceGuid)
            // A ready page gets a GeoRequestLambda launched in the stored scope. Otherwise its
            // retry count is set to Long.MIN_VALUE.
            if (Page.checkReady(page).isReady) {
                CoroutineLauncher.launch(coroutineScope, null, null, GeoRequestLambda(page, null), 3, null)
            } else {
                Page.setRetryCount(page, Long.MIN_VALUE)
            }
            // Set before Page.apply so that a resume skips the setup and only rechecks the result.
            // When apply does not suspend, control falls straight through to Page.service.
            label = 1
            if (Page.apply(page, this) === suspended) {
                return suspended
            }
        }
        Page.service(page)
        return app.ui.Unit.INSTANCE
    }

    override fun invoke(coroutineScope: CoroutineScope3, completion: CoroutineContinuation<in app.ui.Unit>): Any? {
        return (create(coroutineScope, completion) as PageLoadCoroutine2).invokeSuspend(app.ui.Unit.INSTANCE)
    }
}
