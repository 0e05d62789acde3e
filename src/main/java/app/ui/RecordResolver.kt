/*
 * IndicationProvider whose implementers must redefine equality and hashing, and map a PageProvider
 * to an OwnerBase.
 */
package app.ui

interface RecordResolver : IndicationProvider {
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
    fun resolve(owner: PageProvider): OwnerBase
}
