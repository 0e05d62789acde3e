package app.ui

/**
 * An empty public class with no members or state.
 */
public class EmptyHolder30
