package app.ui

class RootPathNode(parent: WrapperSource) : BaseWrapper(parent)
