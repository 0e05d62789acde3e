/*
 * Holds payment fields fixed at construction and returns each one through dispatchInternal, which
 * picks a field by the remainder of the id against a divisor derived from ConfigConstants.key().
 * The kind arrives as an ordinal and is converted once in init through EnumUtils.byOrdinal. Each
 * getter casts the dispatched value, so its id must reach the branch holding a value of the
 * getter's type.
 */
package com.weltatro.cava

import com.weltatro.bus.annotations.OpenForTesting

import com.weltatro.cava.ConfigConstants
import wz.EnumUtils
import wz.PaymentKind
import wz.SourceAnnotation

@OpenForTesting
@SourceAnnotation
class PaymentDetails(
    flag: Boolean,

    payee: String?,

    message: String?,

    reference: String?,

    /**
     * Ordinal of the [PaymentKind].
     */
    kind: Int
) {

    @JvmField
    val kind: PaymentKind?

    @JvmField
    val flag: Boolean

    @JvmField
    val payee: String?

    @JvmField
    val message: String?

    @JvmField
    val reference: String?

    // Selects the field by the remainder of [id] against the runtime key.
    private fun dispatchInternal(id: Int, vararg args: Any?): Any? {
        // Remainders other than 1 to 5 return null.
        when (id % (0xa575c36e.toInt() xor ConfigConstants.key())) {
            1 -> return message

            2 -> return reference

            3 -> return payee

            4 -> return kind

            5 -> return flag
        }

        return null
    }

    fun getMessage(): String? = dispatchInternal(362305) as String?

    fun getFlag(): Boolean = dispatchInternal(379292) as Boolean

    fun getKind(): PaymentKind? = dispatchInternal(481189) as PaymentKind?

    fun getReference(): String? = dispatchInternal(39629) as String?

    fun getPayee(): String? = dispatchInternal(413256) as String?

    fun dispatch(id: Int, vararg args: Any?): Any? {
        return dispatchInternal(id, *args)
    }

    init {
        // The constructor parameter kind shadows this property, so this.kind is required; the
        // nullable cast accepts a null lookup result.
        this.kind = EnumUtils.byOrdinal(PaymentKind.values(), kind) as PaymentKind?
        this.flag = flag
        this.payee = payee
        this.message = message
        this.reference = reference
    }
}
