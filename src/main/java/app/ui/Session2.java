/*
 * Session contract: close it, ask whether it is still open, and flush it.
 */
package app.ui;

public interface Session2 {

  void close();

  boolean isOpen();

  void flush();
}
