package app.ui

class EmptyMarker31
