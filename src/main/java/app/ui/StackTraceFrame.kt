package app.ui

/**
 * Immutable frame pairing a stack trace element with a caller frame, which may be null.
 */
public class StackTraceFrame(
  public final override val callerFrame: Continuation2?,
  public final override val stackTraceElement: StackTraceElement,
) : Continuation2
