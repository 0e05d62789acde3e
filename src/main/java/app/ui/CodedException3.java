/*
 * Checked exception that carries a message, a cause and a mutable integer code.
 */
package app.ui;

public class CodedException3 extends Exception {

  public int code;

  public CodedException3(String message, int code, Throwable throwable) {
    super(message, throwable);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
