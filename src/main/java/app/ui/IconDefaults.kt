package app.ui

class IconDefaults
