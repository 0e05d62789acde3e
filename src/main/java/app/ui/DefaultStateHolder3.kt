package app.ui

class DefaultStateHolder3(info: UpdateStatus) : BaseWrapper(info)
