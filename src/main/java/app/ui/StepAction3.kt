/*
 * Captures every argument of a StepRunner.run call so the call can be replayed later as a
 * (Composer, Int) function. Invoking it supplies the given composer alongside the captured values.
 */
package app.ui

class StepAction3(
    val count: Int,
    val modifier: Modifier3,
    val startTime: Long,
    val duration: Long,
    val content: Function3<StepScope, Composer, Int, Unit>,
    val header: Function2<Composer, Int, Unit>,
    val footer: Function2<Composer, Int, Unit>,
    val changed: Int,
    val changedDefault: Int
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        applyStep(composer, flags)
    }

    fun applyStep(composer: Composer, flags: Int) {
        // ORs changed with 1 to set its lowest bit before FlagUtils2.changed; for example, 4
        // becomes 5.
        StepRunner.run(
            count,
            modifier,
            startTime,
            duration,
            content,
            header,
            footer,
            composer,
            FlagUtils2.changed(changed or 1),
            changedDefault
        )
    }
}
