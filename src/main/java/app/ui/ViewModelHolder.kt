/*
 * Stateful holder that carries a single SelfieTutorialPageUiLongWrapper view model.
 */
package app.ui

class ViewModelHolder(val viewModel: SelfieTutorialPageUiLongWrapper): Stateful {

    companion object {
        const val INITIAL = 0
    }

}
