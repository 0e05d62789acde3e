package app.ui

const val SPACING = 16
