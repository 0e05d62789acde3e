/*
 * WidgetItem is a child session that forwards most calls to owner.parentSession. It answers its
 * own flags, registry and camera, and it keeps a Pipeline in a state holder. It also tracks the
 * NodeOwners added through copy and a lazily created set of tables. release drops one node's entry
 * from every table, and destroy does the same for all tracked nodes. scrub and validate raise and
 * lower owner.activeCount by one, so callers pair them to keep the count balanced.
 */
package app.ui

import java.util.HashSet

internal class WidgetItem(
    private val owner: NodeOwner,
    private val registry: Int,
    private val activeFlag: Boolean,
    private val measureFlag: Boolean,
    private val camera: ConfigHolder5
) : AbstractSession() {
    /**
     * getSession reads this holder, and getStateValueFromNode is the method that writes it.
     */
    private val state: MutableValueHolder<Pipeline> = FlowBuildersKt3.state(ScopeUtils.lock(), FlowBuildersKt3.initialValue())
    /**
     * Stays null until the first addTable; release and destroy skip the table removal while it is
     * null.
     */
    var tables: MutableSet<MutableSet<CharEntry>>? = null
    /**
     * Filled by copy and emptied by release and destroy.
     */
    private val nodes: MutableSet<NodeOwner> = mutableSetOf()

    private fun setStateValue(n: Pipeline) {
        state.value = n
    }

    private fun getStateValue(): Pipeline {
        return state.value
    }

    override fun getSession(): Pipeline {
        return getStateValue()
    }

    /**
     * Returns the live set, so callers see later additions and removals.
     */
    fun getChildNodes(): Set<NodeOwner> {
        return nodes
    }

    override fun updateAnchor(nodeId: LayoutNode): TextMetrics {
        return owner.parentSession.updateAnchor(nodeId)
    }

    override fun ensureFullRepainted(nodeId: LayoutNode) {
        owner.parentSession.ensureFullRepainted(nodeId)
    }

    override fun getMeasurePolicy(): Boolean {
        return measureFlag
    }

    override fun getOwnerContext(): Boolean {
        return owner.parentSession.getOwnerContext()
    }

    override fun getEnvironment(): EnvironmentTarget {
        return owner.getEnvironment()
    }

    override fun activate(): Boolean {
        return activeFlag
    }

    override fun addTarget(target: Anchor3) {
        owner.parentSession.addTarget(target)
    }

    override fun removeTarget(target: Anchor3) {
        owner.parentSession.removeTarget(target)
    }

    override fun resetState(ref: LayoutNode, data: TextMetrics, target: Target2<*>) {
        owner.parentSession.resetState(ref, data, target)
    }

    override fun getSequence(marker: Marker4) {
        owner.parentSession.getSequence(marker)
    }

    override fun getActive(marker: Marker4) {
        owner.parentSession.getActive(marker)
    }

    /**
     * Unlike most members, this builds a new capture target from the owner's environment on each
     * call instead of asking the parent session.
     */
    override fun getWindowManager(): CaptureTarget {
        return WindowUtilsKt.createCaptureTarget(getEnvironment())
    }

    override fun getInsets(target: Anchor3, scopes: ScopeSet, current: Logger2<Marker4>): Logger2<Marker4> {
        return owner.parentSession.getInsets(target, scopes, current)
    }

    override fun disposeTarget(target: Anchor3) {
        owner.parentSession.disposeTarget(target)
    }

    override fun getCamera(): ConfigHolder5 {
        return camera
    }

    override fun getRegistry(): Int {
        return registry
    }

    // The owner's own target is refreshed before the given one.
    override fun refreshTarget(target: Anchor3) {
        owner.parentSession.refreshTarget(owner.getEnvironment())
        owner.parentSession.refreshTarget(target)
    }

    fun getStateValueFromNode(value: Pipeline) {
        setStateValue(value)
    }

    /**
     * The cast to NodeOwner runs only when at least one table is held; the composer leaves nodes
     * either way.
     */
    override fun release(composer: NodeComposer) {
        val current = tables
        if (current != null) {
            for (table in current) {
                table.remove((composer as NodeOwner).entry)
            }
        }
        nodes.remove(composer)
    }

    override fun scrub() {
        owner.activeCount = owner.activeCount + 1
    }

    override fun updateVolume(params: Anchor3, label: Function2<in NodeComposer, in Int, Unit>) {
        owner.parentSession.updateVolume(params, label)
    }

    /**
     * The cast throws for a composer that is not a NodeOwner, before anything is recorded in
     * nodes.
     */
    override fun copy(context: NodeComposer) {
        super.copy(context as NodeOwner)
        nodes.add(context)
    }

    override fun applyContent(
        target: Anchor3,
        scopes: ScopeSet,
        label: Function2<in NodeComposer, in Int, Unit>
    ): Logger2<Marker4> {
        return owner.parentSession.applyContent(target, scopes, label)
    }

    /**
     * Creates the HashSet on first use; a table equal to one already held is not added again.
     */
    override fun addTable(table: MutableSet<CharEntry>) {
        var current = tables
        if (current == null) {
            current = HashSet()
            tables = current
        }
        current.add(table)
    }

    /**
     * Removes each tracked node's entry from every table, then forgets the nodes; the tables
     * themselves are kept, and nothing happens when no nodes are tracked.
     */
    fun destroy() {
        if (nodes.isNotEmpty()) {
            val current = tables
            if (current != null) {
                for (node in nodes) {
                    for (table in current) {
                        table.remove(node.entry)
                    }
                }
            }
            nodes.clear()
        }
    }

    override fun validate() {
        owner.activeCount = owner.activeCount - 1
    }

    override fun log(p: LayoutNode) {
        owner.parentSession.log(p)
    }

    override fun getInheritedContext(): CaptureTarget {
        return owner.parentSession.getInheritedContext()
    }
}
