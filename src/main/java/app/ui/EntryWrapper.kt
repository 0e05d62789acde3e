package app.ui

class EntryWrapper(@JvmField val delegate: Entry) : EntryBase(null), Entry {
    @JvmField
    val entryIndex: Int = delegate.getIndex()

    @JvmField
    val entryTitle: String? = delegate.title()

    @JvmField
    var text: String? = ""

    // every accessor is routed through one switch keyed by DispatchKey
    private fun route(i: Int, vararg os: Any?): Any? {
        var o: Any? = null
        when (i % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> o = entryTitle
            2 -> o = entryIndex
            3 -> o = text
            4 -> text = os[0] as String?
            893 -> o = delegate.getIndex()
            2815 -> o = delegate.kind()
            4129 -> o = delegate.style()
            4371 -> o = delegate.state()
            4429 -> o = delegate.title()
            4447 -> o = delegate.subtitle()
            4463 -> o = delegate.source()
            4603 -> o = delegate.description()
            4619 -> o = delegate.group()
            4682 -> o = delegate.icon()
            4876 -> o = delegate.summary()
            5131 -> o = delegate.action()
            5704 -> o = delegate.meta()
            5843 -> o = delegate.key()
            5981 -> o = delegate.tag()
            5999 -> o = delegate.note()
            else -> return null
        }
        return o
    }

    override fun getIndex(): Int = route(578834) as Int

    override fun kind(): EntryKind? = route(275178) as EntryKind?

    override fun label(): String? = route(471654) as String?

    fun currentText(): String? = route(398583) as String?

    override fun position(): Int = route(212578) as Int

    override fun style(): EntryStyle? = route(176847) as EntryStyle?

    override fun state(): EntryState? = route(542454) as EntryState?

    override fun title(): String? = route(217005) as String?

    override fun subtitle(): String? = route(622246) as String?

    override fun source(): EntrySource? = route(442901) as EntrySource?

    fun updateText(value: String?) {
        route(73077, value)
    }

    override fun description(): String? = route(456327) as String?

    override fun group(): EntryGroup? = route(243767) as EntryGroup?

    override fun icon(): EntryIcon? = route(562694) as EntryIcon?

    override fun summary(): String? = route(556245) as String?

    override fun action(): EntryAction? = route(31703) as EntryAction?

    override fun meta(): EntryMeta? = route(563716) as EntryMeta?

    override fun key(): String? = route(530640) as String?

    override fun dispatch(i: Int, vararg os: Any?): Any? = route(i, *os)

    override fun tag(): String? = route(311559) as String?

    override fun note(): String? = route(517510) as String?
}
