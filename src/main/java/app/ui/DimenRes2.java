/*
 * Holds twenty-two int identifiers whose values all share the 0x7f07 upper half and differ only in
 * the low bits. The fields are public static but not final, so they are not compile-time
 * constants: any code can reassign them, and readers see whatever value is current at the time of
 * reading.
 */
package app.ui;

public final class DimenRes2 {
	public static int dimenRes01 = 0x7f070327;
	public static int dimenRes02 = 0x7f07005d;
	public static int dimenRes03 = 0x7f070324;
	public static int dimenRes04 = 0x7f07032d;
	public static int dimenRes05 = 0x7f070322;
	public static int dimenRes06 = 0x7f07005c;
	public static int dimenRes07 = 0x7f070326;
	public static int dimenRes08 = 0x7f070323;
	public static int dimenRes09 = 0x7f070330;
	public static int dimenRes10 = 0x7f07032b;
	public static int dimenRes11 = 0x7f070328;
	public static int dimenRes12 = 0x7f070060;
	public static int dimenRes13 = 0x7f07032c;
	public static int dimenRes14 = 0x7f07005a;
	public static int dimenRes15 = 0x7f07005e;
	public static int dimenRes16 = 0x7f070325;
	public static int dimenRes17 = 0x7f07005f;
	public static int dimenRes18 = 0x7f07005b;
	public static int dimenRes19 = 0x7f07032f;
	public static int dimenRes20 = 0x7f070329;
	public static int dimenRes21 = 0x7f07032e;
	public static int dimenRes22 = 0x7f07032a;
}
