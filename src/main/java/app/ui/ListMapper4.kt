/*
 * Maps every item of an ImmutableItemList through ItemMapper, using the default locale key and the
 * given matcher. Results keep their order in a presized list, and an empty input gives an empty
 * list; INSTANCE is shared.
 */
package app.ui

@ClassMarker
final class ListMapper4 : LambdaBase<Any?>(2), BinaryFunction2<Matcher2, ImmutableItemList, Any?> {

    override fun invoke(matcher: Matcher2, itemList: ImmutableItemList): Any? {
        val items = itemList.items
        val collection = ArrayList<Any?>(items.size)
        val size = items.size
        for (i in 0 until size) {
            collection.add(ItemMapper.mapItem(items[i], ItemMapper.keyFor(LocaleTag.DEFAULT), matcher))
        }
        return collection
    }

    companion object {
        @JvmField
        val INSTANCE = ListMapper4()
    }
}
