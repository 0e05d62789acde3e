package app.ui

/** What ContentLayout.findHandle gives back for a function. */
interface Handle
