/*
 * Abstract base that leaves draw, onAttach and onLayout as empty defaults, so subclasses must
 * supply only bind.
 */
package app.ui

abstract class BaseDrawable : BaseState(), DrawableTarget, ContentBinder, ConsentCallback {

    abstract fun bind(host: BindSource, flushTarget: FlushTarget, mapStateHolder: MapStateHolder, flag: Boolean)

    override fun draw(canvas: Canvas4) {
    }

    override fun onAttach(owner: Event3) {
    }

    override fun onLayout(context: Context3) {
    }
}
