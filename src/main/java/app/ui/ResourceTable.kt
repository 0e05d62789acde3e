/*
 * A StringStore that answers value and label lookups from two maps. Every other method is a no-op
 * or returns an empty string. Equality and hashing depend only on the two maps.
 */
package app.ui

class ResourceTable(
    val stringValues: Map<String, ResourceStore>,
    val labels: Map<String, LabelProvider2>
) : StringStore {
    override fun setLocaleHint(localeHintSlot: String, localeHintObject: String) {
    }

    override fun describe(kind: String): String {
        return ""
    }

    override fun clearCache(cacheSlot: String) {
    }

    override fun setScopeHint(value: String, kind: String) {
    }

    /**
     * Returns null when the key has no entry. The same holds for getLabel.
     */
    override fun getStringValue(scopeValue: String): ResourceStore? {
        return stringValues.get(scopeValue)
    }

    override fun getLabel(value: String): LabelProvider2? {
        return labels.get(value)
    }

	override fun resolve(s:String?):String {
		return ""
	}
	override fun nameOf(i:Int):String {
		return ""
	}
	
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match exactly, so an instance of any other class is never equal
        // to this one.
        if (other?.javaClass != ResourceTable::class.java) return false

        other as ResourceTable

        if (stringValues != other.stringValues) return false
        if (labels != other.labels) return false
        return true
    }

    /**
     * Combines both map hashes with the factor 31, using the same fields as equals, so tables that
     * are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = stringValues.hashCode()
        result = 31 * result + labels.hashCode()
        return result
    }
}
