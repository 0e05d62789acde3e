package app.ui

class Placeholder6
