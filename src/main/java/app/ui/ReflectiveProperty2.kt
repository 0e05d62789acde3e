/*
 * Reflective view of a property that can be both read and written. It combines member metadata
 * (name, parameters, return type, type parameters, visibility and modifier flags) with ways to
 * read the value for a receiver through get, invoke or call. Values are written through setValue.
 */
package app.ui

interface ReflectiveProperty2<T,V> : ReflectedObject<T, V>, CallableMember<V> {
    override fun call(vararg args: Any?): V
    override fun callBy(args: Map<*, *>): V
    override fun get(receiver: T): V
    override fun getAnnotations(): List<*>
    override fun getGetter2(): Getter
    override fun getGetter(): PropertyHandle
    override fun getDelegate(owner: Any?): Any?
    override fun getName(): String
    override fun getParameters(): List<*>
    override fun getReturnType(): PropertyType
    override fun getTypeParameters(): List<*>
    override fun getVisibility(): MemberVisibility
    override fun invoke(receiver: T): V
    override fun isAbstract(): Boolean
    override fun isFinal(): Boolean
    override fun isOpen(): Boolean
    override fun isSuspend(): Boolean
    override fun isLateinit(): Boolean
    override fun isConst(): Boolean

    /**
     * Stores value into the property of thisRef.
     */
    fun setValue(thisRef: T, value: V)

    override fun getBaseSetter(): PropertySetter

    val setter: Getter2<T, V>
}
