package app.ui

import com.weltatro.bus.R

/** The screens' illustrations and their drawables. */
enum class Illustration(val drawable: Int) {
    ACTIVATION_COMPLETE(R.drawable.activation_complete_icon),
}
