package app.ui

internal class Helpers5
