/*
 * Maps each DataBox, swapping a LinkSource box at token's x and y for color, or a new LinkSource,
 * when the shared flag allows.
 */
package app.ui

public class ResetTransform(
  public val `when`: FlagHolder2,
  public val token: DataBox<BaseScope>,
  public val color: LinkSource?,
) : LambdaBase<DataBox<out Tagged3>>(1), Function1<DataBox<out Tagged3>, DataBox<out Tagged3>> {
  public override operator fun invoke(it: DataBox<out Tagged3>): DataBox<out Tagged3> {
    val result: DataBox<out Tagged3> = if (this.`when`.enabled && it.value is LinkSource &&
        it.x == this.token.x
        && it.y == this.token.y) {
      DataBox(this.color ?: LinkSource(), it.x, it.y)
    } else {
      it
    }
    // The flag is set only after the check, so a box is replaced only if the flag was already
    // true, as an earlier call leaves it when its input equaled token.
    this.`when`.enabled = this.token == it
    return result
  }
}
