package app.ui

/** A challenge that an account flow holds (Account.currentChallenge). */
interface Challenge
