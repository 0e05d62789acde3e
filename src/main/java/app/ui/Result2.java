/*
 * Wraps either a value or a Throwable as an Outcome3. The factories choose the error flag, and the
 * setters delegate to the parent's setResult and setError.
 */
package app.ui;

public class Result2<T> extends Outcome3<T> {

    public Result2(Object value, boolean isError) {
        super(value, isError);
    }

    // --- Static Factory Methods ---
    public static <T> Result2<T> ofSuccess(T data) {
        return new Result2<>(data, false);
    }

    public static <T> Result2<T> ofError(Throwable error) {
        return new Result2<>(error, true);
    }

    // --- Setter Methods ---
    public void success(T value) {
        this.setResult(value);
    }

    public void failure(Throwable e) {
        this.setError(e);
    }

}
