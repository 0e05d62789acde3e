package app.ui

/** The screen change a screen asks for when it opens another (BankIDActivity.launchForResult's transition). */
enum class ScreenTransition { DEFAULT }
