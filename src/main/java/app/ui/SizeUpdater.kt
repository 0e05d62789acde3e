package app.ui

class SizeUpdater(
    private val target: AlphaTarget,
    private val holder: FloatHolder3
) : LambdaBase(1), SingleArgFunction<AnimationRunner<Float,Shape2>, Unit> {
    override operator fun invoke(update: AnimationRunner<Float,Shape2>) {
        // Shifts the target by the change since the last update, then stores the new value. For
        // example, holder 2 and value 5 shift the target by 3, and the holder becomes 5.
        target.shift(update.value.toFloat() - holder.value)
        holder.value = update.value.toFloat()
    }
}
