/*
 * Casts two arguments to a continuation and KycResult, passes the result to onResult, and returns
 * unit.
 */
package app.ui

internal object ActionLambda5 : LambdaBase(2), BinaryFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke((p1 as ProcessMrtdStepContinuation), (p2 as KycResult))
        return UnitValue.INSTANCE
    }

    fun invoke(session: ProcessMrtdStepContinuation, kyc: KycResult) {
        session.onResult(kyc)
    }
}
