/*
 * Holds a tag set and a flag, compared and hashed by value. Adding a tag returns a new TagSet and
 * leaves the receiver as it was.
 */
package app.ui

internal class TagSet(tags: Set<Tag>, val flag: Boolean = false) : AbstractHolder2() {

    /**
     * The given set is exposed only through ListUtils3.unmodifiable.
     */
    val tags: Set<Tag> = ListUtils3.unmodifiable(tags)

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TagSet -> false
            tags != other.tags -> false
            flag != other.flag -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = tags.hashCode()
        // The flag is mixed in with the usual 31 multiplier, so TagSets with equal tags and flags
        // hash alike, as equals requires.
        result = 31 * result + flag.hashCode()
        return result
    }



    /**
     * Adding a tag already present gives a TagSet equal to this one, because the set drops
     * duplicates. The flag is carried over.
     */
    operator fun plus(tag: Tag): TagSet {
        val _tags = mutableSetOf<Tag>()
        _tags.addAll(tags)
        _tags.add(tag)
        return TagSet(ListUtils3.unmodifiable(_tags), flag)
    }
}
