/*
 * Captures the arguments of one icon drawing call and replays them through Event2.draw whenever
 * Compose invokes the lambda with a composer.
 */
package app.ui

internal class IconContentLambda2(
    private val painter: Function2<Composer?, Int, Unit>?,
    private val contentDescription: Function0<Unit>?,
    private val modifier: Modifier3?,
    private val colorFilter: Function2<Composer?, Int, Unit>?,
    private val icon: Function2<Composer?, Int, Unit>?,
    private val visible: Boolean,
    private val focused: FocusIndicator?,
    private val colors: ColorSet?,
    private val callbacks: Callback?,
    private val currentContent: Int,
    private val flags: Int,
) :
    LambdaBase(2), Function2<Composer?, Int, Unit> {
    /**
     * Passes the composer received here, and sets the low bit of currentContent before
     * Flag.combine, so a stored 4 is passed as combine(5).
     */
    override fun invoke(require: Composer?, result: Int) {
        Event2.draw(
            painter,
            contentDescription,
            modifier,
            colorFilter,
            icon,
            visible,
            focused,
            colors,
            callbacks,
            require,
            Flag.combine(currentContent or 1),
            flags
        )
    }
}
