/*
 * Holds every argument of one HandlerDefaults.invoke call and replays that call when it is invoked
 * with a composer and a changed value.
 */
package app.ui

// Restart lambda that calls HandlerDefaults.invoke again with the captured arguments
class ConfigInvokeLambda(
    @JvmField val mode: Any?,
    @JvmField val modifier: Modifier3,
    @JvmField val content: Function1<*, *>,
    @JvmField val scope: ContextHolder,
    @JvmField val name: String,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val spec: PropertyBase,
    @JvmField val flags: Int,
    @JvmField val changed: Int
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Untyped entry point: casts the composer, unboxes the changed number, forwards both to the
     * typed overload and returns Unit.
     */
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        invoke(composer as Composer, (changedArg as Number).toInt())
        return Unit.INSTANCE
    }

    fun invoke(composer: Composer, changedArg: Int) {
        // Sets the lowest bit of the captured flags before FlagUtils2.or, and passes the captured
        // changed value as the last argument.
        HandlerDefaults.invoke(mode, modifier, content, scope, name, onClick, spec, composer, FlagUtils2.or(flags or 1), changed)
    }
}
