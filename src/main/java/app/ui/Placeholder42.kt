package app.ui

internal class Placeholder42
