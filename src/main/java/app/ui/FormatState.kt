/*
 * Holds nine display values and turns them into a PageHost2, either by building a new host in
 * createHost or by handing the same values to an existing host's configure in bindHost. Both paths
 * pass the values in declaration order, so new and reused hosts get identical argument lists.
 */
package app.ui

data class FormatState(
    val flagA: Boolean,
    val flagB: Boolean,
    val endState: MapStateHolder,
    val styleSpec: Host,
    val colorSpec: ComposeState,
    val sizeSpec: BaseStyle,
    val flagC: Boolean,
    val animationState: AnimationState3,
    val alignment: Alignment4,
) : AbstractKeyedHolder<PageHost2>() {
    /**
     * Releasing does nothing, so the target, which may be null, is ignored.
     */
    override fun onRelease(target: TransitionHolder2?) {
    }

    /**
     * Keep this argument order matching createHost; changing one without the other would give
     * reused hosts different values than new ones.
     */
    override fun bindHost(host: PageHost2) {
        host.configure(
            flagA,
            flagB,
            endState,
            styleSpec,
            colorSpec,
            sizeSpec,
            flagC,
            animationState,
            alignment,
        )
    }

    override fun createHost(): PageHost2 {
        return PageHost2(
            flagA,
            flagB,
            endState,
            styleSpec,
            colorSpec,
            sizeSpec,
            flagC,
            animationState,
            alignment,
        )
    }

    /**
     * Appends the nine properties in declaration order with empty text between them, then a
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder("")
            .append(flagA)
            .append("")
            .append(flagB)
            .append("")
            .append(endState)
            .append("")
            .append(styleSpec)
            .append("")
            .append(colorSpec)
            .append("")
            .append(sizeSpec)
            .append("")
            .append(flagC)
            .append("")
            .append(animationState)
            .append("")
            .append(alignment)
            .append(')')
            .toString()
    }
}
