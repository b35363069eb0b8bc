/*
 * Holds one player entry in public fields, with no methods. Each constructor sets a leading run of
 * ten, hinhanh, position, season, ovr, skill, in that order, and leaves the rest null. Every
 * constructor except the seven-argument one sets select to "0".
 */
package lanrotia.example.ducthang.contact;

public class Player{
    public String ten;
    public String hinhanh;
    public String position;
    public String season;
    public String ovr;
    public String skill;
    public String select;
    public Player(){
        // Leaves every field except select null.
        select = new String("0");
    }
    public Player(String ten, String hinhanh, String position, String season) {
        this.ten = ten;
        this.hinhanh = hinhanh;
        this.position = position;
        this.season = season;
        this.select = new String("0");
    }

    public Player(String ten, String hinhanh, String position, String season, String ovr) {
        this.ten = ten;
        this.hinhanh = hinhanh;
        this.position = position;
        this.season = season;
        this.ovr = ovr;
        this.select = new String("0");
    }

    public Player(String ten, String hinhanh, String position) {
        this.ten = ten;
        this.hinhanh = hinhanh;
        this.position = position;
        this.select = new String("0");
    }

    /**
     * Arguments arrive as season, ovr, skill, so ovr comes before skill here.
     */
    public Player(String ten, String hinhanh, String position, String season, String ovr, String skill) {
        this.ten = ten;
        this.hinhanh = hinhanh;
        this.position = position;
        this.season = season;
        this.skill = skill;
        this.ovr = ovr;
        this.select = new String("0");
    }

    /**
     * The only form that takes select from the caller instead of defaulting it to "0".
     */
    public Player(String ten, String hinhanh, String position, String season, String ovr, String skill, String select) {
        this.ten = ten;
        this.hinhanh = hinhanh;
        this.position = position;
        this.season = season;
        this.skill = skill;
        this.ovr = ovr;
        this.select = select;
    }

    public Player(String ten, String hinhanh) {
        this.ten = ten;
        this.hinhanh = hinhanh;
        this.select = new String("0");
    }
}
