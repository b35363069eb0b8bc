package lanrotia.example.ducthang.contact;

/**
 * One row of the team colour list: str1 the face image address, str2 the name, str3 the line
 * ("FW", "MF" or "DF"), str4 the overall, str5 the grade and str6 the price.
 */
public class stringTeamColor {
    /**
     * TeamColor creates every row with str1 null and sets it only when the player's page answers.
     */
    public String str1;
    public String str2;
    public String str3;
    public String str4;
    public String str5;
    public String str6;

    public stringTeamColor(String str1, String str2, String str3, String str4, String str5, String str6) {
        this.str1 = str1;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
        this.str5 = str5;
        this.str6 = str6;
    }
}
