/*
 * A DecodeException2 subtype whose only constructor passes its message string straight to the
 * parent.
 */
package app.ui;

public class CodecFailureException extends DecodeException2 {

    public static final long serialVersionUID = 3283890091615336259L;

    public CodecFailureException(String message) {
        super(message);
    }

}
