package app.ui

/** Holds [content] and [factory] as a single [ContentEntry] stored at [key]. */
class KeyedContentNode(

	val content: (Scope, Int, ContentHost, Int) -> Unit,

	val factory: (Int) -> Any,

	val key: Int

): NodeBase<ContentEntry>()
{
	override val nodeTree: SharedBuffer<ContentEntry> =
		MutableSharedBuffer<ContentEntry>().apply {
			put(key, ContentEntry(factory, content))
		}

}
