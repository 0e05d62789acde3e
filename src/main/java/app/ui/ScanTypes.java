/*
 * Abstract pairing of an Identifier2 with an optional ApiResult. Both factory methods build a
 * CompositeKey, and the one-argument form passes null as the result. The seven TYPE constants hold
 * the values 1 to 7.
 */
package app.ui;

public abstract class ScanTypes {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;

    public abstract Identifier2 identifier();
    public abstract ApiResult result();


    public static ScanTypes of(Identifier2 identifier) {
        return of(identifier, (ApiResult) null);
    }

    public static ScanTypes of(Identifier2 identifier, ApiResult result) {
        return new CompositeKey(identifier, result);
    }
}
