package app.ui

class ActionHolder3(var action: Function1<Context3, Unit>) : BaseFilter(), LayoutHost3 {
    override fun newValue(context: Context3) = action.invoke(context)
}
