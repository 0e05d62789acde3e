/*
 * Holds eighteen static int values, named string_id_00 to string_id_17, for use elsewhere. The
 * fields are public and not final, so any code can reassign them at run time.
 */
package app.ui;

public final class StringResIds2 {

    public static int string_id_00 = 2131886093;
    public static int string_id_01 = 2131886084;
    public static int string_id_02 = 2131886090;
    public static int string_id_03 = 2131886088;
    public static int string_id_04 = 2131886083;
    public static int string_id_05 = 2131886092;
    public static int string_id_06 = 2131886089;
    public static int string_id_07 = 2131886097;
    public static int string_id_08 = 2131886094;
    public static int string_id_09 = 2131886087;
    public static int string_id_10 = 2131886098;
    public static int string_id_11 = 2131886081;
    public static int string_id_12 = 2131886085;
    public static int string_id_13 = 2131886091;
    public static int string_id_14 = 2131886086;
    public static int string_id_15 = 2131886082;
    public static int string_id_16 = 2131886095;
    public static int string_id_17 = 2131886096;
}
