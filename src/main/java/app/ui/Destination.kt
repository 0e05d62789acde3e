package app.ui

/** Where an ActivityRouter is asked to go; its members come with their callers. */
interface Destination
