/*
 * Converts text to a NameList, and a NameListImpl back to a String array.
 */
package app.ui

fun mergeSet(text: String): NameList {
    return NameListImpl(parse(text))
}

fun toArray(names: NameList): Array<String> {
    return ((names as NameListImpl).values() as Collection<String>).toTypedArray()
}
