/*
 * A one-argument function that draws owner on the Canvas2 passed to invoke, using first, second
 * and fixed trailing arguments.
 */
package app.ui

class SingleArgAction2(
    val owner: Item4,
    val first: Int,
    val second: Int
                      ) : LambdaBase(1), SingleArgFunction {

        fun draw(canvas: Canvas2) {
                Canvas2.drawItem(canvas, owner, first, second, 0f, null, 12, null)
            }

        override fun invoke(canvas: Any?) = draw(canvas as Canvas2)
    }
