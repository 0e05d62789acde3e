package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Builds the composable content for a [PageSlot] from the scoped [content]. */
internal class ContentLambdaHolder(
    private val content: Function3<FlexScope, Composer, Int, Unit>,
) : (PageSlot) -> Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: PageSlot): Function2<Composer, Int, Unit> = composableLambdaInstance(
        897838875,
        true,
        ContentLambda70(p1, content),
    ) as Function2<Composer, Int, Unit>
}
