/*
 * Describes a keyed holder of three values. It builds a SingleArgFunction from them, copies them
 * onto an existing holder on update, and reports them for inspection.
 */
package app.ui

class KeyedElement<S : Any>(
    val contentColor: PropertyCache?,
    val ownerState: ValueProvider3<ProvidedValue>,
    val scope: PagingPresenter<S>,
) : AbstractKeyedHolder<SingleArgFunction<S>>() {

    override fun createHolder() = SingleArgFunction(contentColor, ownerState, scope)

    /**
     * Overwrites all three fields so that a reused holder matches this element.
     */
    override fun applyTo(holder: SingleArgFunction<S>) {
        holder.contentColor = contentColor
        holder.ownerState = ownerState
        holder.scope = scope
    }

    /**
     * The decoded name is set as the element name and is also used as the property key for
     * ownerState.
     */
    override fun inspect(info: InspectionInfo) {
        val name = CredentialService.decryptCandidate("", (SaltSource.value() xor 0xffffe8d7.toInt()).toShort())
        info.setName(name)
        info.properties()
            .set(TextCipher.decode("", (PadSource.value() xor 0xffff9f5a.toInt()).toShort()), contentColor)
        info.properties().set(name, ownerState)
        info.properties()
            .set(
                PairCipher.decode(
                    "",
                    (ShiftSource.value() xor 0x5ceb).toShort(),
                    (ShiftSource.value() xor 0x29d0).toShort(),
                ),
                scope,
            )
    }

    /**
     * Equality requires another KeyedElement with any type argument, then compares contentColor
     * and ownerState.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is KeyedElement<*>) {
            return false
        }

        if (!Objects2.equals(other.contentColor, contentColor)) return false
        if (!Objects2.equals(other.ownerState, ownerState)) return false

        return true
    }

    /**
     * Starts from scope and mixes in the other fields with the usual 31 multiplier; a null
     * contentColor adds 0.
     */
    override fun hashCode(): Int {
        var result = scope.hashCode()
        result = 31 * result + (contentColor?.hashCode() ?: 0)
        result = 31 * result + ownerState.hashCode()
        return result
    }
}
