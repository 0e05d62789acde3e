package app.ui

/** [UpdateChecker]'s state: the last update information, as [RootPathNode] (an update to install) or [DefaultStateHolder3]. */
abstract class BaseWrapper(val info: UpdateStatus)
