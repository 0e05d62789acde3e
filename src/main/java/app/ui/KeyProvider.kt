package app.ui

class KeyProvider { val key: StateSaver<PagerModel, Any> get() = PagerModel.createSaver() }
