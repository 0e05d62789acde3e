package app.ui

object NullObject : Labeled(null)
