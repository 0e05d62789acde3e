/*
 * An abstract result that carries a code and an optional cause. Both factories always build an
 * ErrorResult, and codes 1 to 3 count as transient while every other code counts as permanent.
 */
package app.ui;

public abstract class ApiResult {
	public static ApiResult of(int code) {
		return of(code, null);
	}

	public abstract int getCode();

	public abstract Throwable getCause();

	public static ApiResult of(int code, Throwable throwable) {
		return new ErrorResult(code, throwable);
	}

	public ErrorKind getKind() {
		switch (getCode()) {
			case 2:
			case 1:
			case 3:
				return ErrorKind.TRANSIENT;
			default:
				return ErrorKind.PERMANENT;
		}
	}
}
