package app.ui

class RetryException2 : Exception()
