/*
 * Copies six generated R.id values into static fields that are not final, so any code that assigns
 * one changes what later readers get.
 */
package app.ui;

public final class ResourceIds11 {

    public static int resourceIdTwo = R.id.resourceIdTwo;
    public static int resourceIdThree = R.id.resourceIdThree;
    public static int resourceIdOne = R.id.resourceIdOne;
    public static int resourceIdFive = R.id.resourceIdFive;
    public static int resourceIdSix = R.id.resourceIdSix;
    public static int resourceIdFour = R.id.resourceIdFour;
}
