/*
 * Integer status constants, public static final as interface fields.
 */
package app.ui;

public interface StatusCodes {

    int OK = 0;
    int ERROR = 3;
    int PENDING = 1;
    int LOCKED = 2;
}
