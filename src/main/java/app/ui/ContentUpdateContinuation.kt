package app.ui

class ContentUpdateContinuation(
    val host: ContentHost,
    completion: ResumeHandle<*>?
) : SuspendBlock(2, completion), Function2<TaskScope, ResumeHandle<in Unit>, Any?> {

    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: ResumeHandle<*>): ResumeHandle<Unit> {
        return ContentUpdateContinuation(host, completion) as ResumeHandle<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.suspended()
        var resumedInLoop = false
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
                resumedInLoop = true
            }

            2 -> {
                ResultChecks.throwOnFailure(result)

                val popup = ContentHost.popupOf(host)
                popup?.updateContent()
            }

            else -> {
                val key = (SeedGenerator.seedA() xor -13356).toShort()
                val encodedMessage = ""
                val messageChars = IntArray(encodedMessage.length)
                val messageReader = CodePointReader(encodedMessage)
                var messageLength = 0
                while (messageReader.hasNext()) {
                    val codePoint = messageReader.next()
                    val mapper = CharMapper.of(codePoint)
                    val offset = mapper.toIndex(codePoint)
                    messageChars[messageLength] = mapper.fromIndex(
                        (KeyTable.KEYS[messageLength % KeyTable.KEYS.size].toInt() xor (key + key + messageLength)) + offset
                    )
                    messageLength++
                }
                throw IllegalStateException(String(messageChars, 0, messageLength))
            }
        }
        // A resume at label 1 continues directly inside the loop.
        if (!resumedInLoop) {
            val flowSource = ContentHost.flowOf(host)
            if (flowSource != null) {
                label = 1
                if (flowSource.collect(this) == suspended) return suspended
            }
        }

        while (true) {
            if (ContentHost.popupOf(host) != null) {
                label = 2
                if (ContinuationHelper.withFrameNanos(FrameSignal.DEFAULT, this) == suspended) return suspended

                val popup = ContentHost.popupOf(host)
                popup?.updateContent()
            }
            val flowSource = ContentHost.flowOf(host)
            if (flowSource != null) {
                label = 1
                if (flowSource.collect(this) == suspended) return suspended
            }
        }
    }

    override fun invoke(scope: TaskScope, completion: ResumeHandle<in Unit>): Any? {
        return (create(scope, completion) as ContentUpdateContinuation).invokeSuspend(Unit)
    }
}
