/*
 * Holds 67 public static int fields, each of whose value equals the hexadecimal number in its
 * name. For example, ID_7F0A0045 holds 2131361861, which is 0x7F0A0045.
 */
package app.ui;

/**
 * The fields are not final, so any code can reassign them, and every reader then sees the new
 * value.
 */
public final class Marker25
{
    /**
     * The fields are listed out of numeric order, so search by name rather than by position.
     */
    public static int ID_7F0A0045 = 2131361861;
    public static int ID_7F0A0396 = 2131362710;
    public static int ID_7F0A003C = 2131361852;
    public static int ID_7F0A02FF = 2131362559;
    public static int ID_7F0A016D = 2131362157;
    public static int ID_7F0A0070 = 2131361904;
    public static int ID_7F0A0096 = 2131361942;
    public static int ID_7F0A01D4 = 2131362260;
    public static int ID_7F0A011B = 2131362075;
    public static int ID_7F0A0042 = 2131361858;
    public static int ID_7F0A0391 = 2131362705;
    public static int ID_7F0A004B = 2131361867;
    public static int ID_7F0A0040 = 2131361856;
    public static int ID_7F0A038B = 2131362699;
    public static int ID_7F0A0057 = 2131361879;
    public static int ID_7F0A003B = 2131361851;
    public static int ID_7F0A0286 = 2131362438;
    public static int ID_7F0A006F = 2131361903;
    public static int ID_7F0A0067 = 2131361895;
    public static int ID_7F0A0044 = 2131361860;
    public static int ID_7F0A0395 = 2131362709;
    public static int ID_7F0A0068 = 2131361896;
    public static int ID_7F0A0054 = 2131361876;
    public static int ID_7F0A0053 = 2131361875;
    public static int ID_7F0A01E3 = 2131362275;
    public static int ID_7F0A0192 = 2131362194;
    public static int ID_7F0A0059 = 2131361881;
    public static int ID_7F0A004F = 2131361871;
    public static int ID_7F0A0041 = 2131361857;
    public static int ID_7F0A038C = 2131362700;
    public static int ID_7F0A004E = 2131361870;
    public static int ID_7F0A0049 = 2131361865;
    /**
     * This is the largest value here, 0x7F0A03C1.
     */
    public static int ID_7F0A03C1 = 2131362753;
    public static int ID_7F0A0046 = 2131361862;
    public static int ID_7F0A03A2 = 2131362722;
    public static int ID_7F0A003F = 2131361855;
    public static int ID_7F0A038A = 2131362698;
    public static int ID_7F0A0055 = 2131361877;
    public static int ID_7F0A004A = 2131361866;
    /**
     * This is the smallest value here, 0x7F0A0039.
     */
    public static int ID_7F0A0039 = 2131361849;
    public static int ID_7F0A0284 = 2131362436;
    public static int ID_7F0A003D = 2131361853;
    public static int ID_7F0A0301 = 2131362561;
    public static int ID_7F0A0043 = 2131361859;
    public static int ID_7F0A0394 = 2131362708;
    public static int ID_7F0A0052 = 2131361874;
    public static int ID_7F0A003E = 2131361854;
    public static int ID_7F0A0389 = 2131362697;
    public static int ID_7F0A003A = 2131361850;
    public static int ID_7F0A0285 = 2131362437;
    public static int ID_7F0A01BD = 2131362237;
    public static int ID_7F0A00E0 = 2131362016;
    public static int ID_7F0A0051 = 2131361873;
    public static int ID_7F0A0195 = 2131362197;
    public static int ID_7F0A004D = 2131361869;
    public static int ID_7F0A0056 = 2131361878;
    public static int ID_7F0A0050 = 2131361872;
    public static int ID_7F0A0047 = 2131361863;
    public static int ID_7F0A03A3 = 2131362723;
    public static int ID_7F0A027D = 2131362429;
    public static int ID_7F0A0065 = 2131361893;
    public static int ID_7F0A00AD = 2131361965;
    public static int ID_7F0A01E4 = 2131362276;
    public static int ID_7F0A004C = 2131361868;
    public static int ID_7F0A0058 = 2131361880;
    public static int ID_7F0A0048 = 2131361864;
    public static int ID_7F0A03B4 = 2131362740;
}
