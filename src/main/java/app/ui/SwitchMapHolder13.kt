package app.ui

class SwitchMapHolder13
