package app.ui

enum class UpdateType { IMMEDIATE, FLEXIBLE }
