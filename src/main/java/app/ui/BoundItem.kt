package app.ui

/**
 * Pairs an [AcePrefix] item with its [parent]; binds the item to a [BindTarget]
 * and reports the item's id as a Long.
 */
public class BoundItem(
    private val parent: CharsetName,
    private val item: AcePrefix,
) : ItemBase() {

    private fun route(op: Int, vararg args: Any?): Any? {
        val branch = op % (0x866613CD.toInt() xor KeySeed.value())
        return when (branch) {
            1 -> item.id().toLong()
            2 -> parent
            6 -> {
                (args[0] as BindTarget).bind(item)
                null
            }
            else -> super.dispatch(branch, *args)
        }
    }

    override fun bindTo(target: BindTarget) {
        route(279012, target)
    }

    override fun parentKey(): CharsetName = route(418511) as CharsetName

    public override val id: Long
        get() = route(199291) as Long

    override fun dispatch(op: Int, vararg args: Any?): Any? = route(op, *args)
}
