package app.ui

class StringStreamHolder
