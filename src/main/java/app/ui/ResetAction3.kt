/*
 * Resets the given context by calling doReset with ResetValue.ZERO.
 */
package app.ui

public object ResetAction3 : Function1<@ParameterName(name = "ctx") ActionContext3, Unit> {
	public override operator fun invoke(ctx: ActionContext3) {
		doReset(ctx, ResetValue.ZERO)
	}
}
