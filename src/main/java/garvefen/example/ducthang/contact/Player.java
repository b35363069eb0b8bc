/*
 * Plain data holder for one player, with public fields and overloaded constructors for different
 * amounts of known data. Every constructor sets select to "0" except the seven-argument one, which
 * stores the selected value it is given. Any field a constructor does not take stays null.
 */
package garvefen.example.ducthang.contact;

public class Player {
    public String ten;
    public String hinhanh;
    public String position;
    public String season;
    public String ovr;
    public String skill;
    /**
     * Selection flag kept as a string; it is "0" whenever the caller does not pass one.
     */
    public String select;
    public Player()
    {
        this.select = new String("0");
    }
    public Player(String ten, String hinhanh, String position,String season)
    {
        this.ten=ten;
        this.hinhanh=hinhanh;
        this.position=position;
        this.season=season;
        this.select = new String("0");
    }

    public Player(String ten, String hinhanh, String position,String season,String ovr)
    {
        this.ten=ten;
        this.hinhanh=hinhanh;
        this.position=position;
        this.season=season;
        this.ovr=ovr;
        this.select = new String("0");
    }

    public Player(String ten, String hinhanh, String position)
    {
        this.ten=ten;
        this.hinhanh=hinhanh;
        this.position=position;
        this.select = new String("0");
    }

    /**
     * Argument order differs from the field order: season comes before ovr, and skill is last.
     */
    public Player(String ten, String hinhanh, String position,String season,String ovr,String skill)
    {
        this.ten=ten;
        this.hinhanh=hinhanh;
        this.position=position;
        this.season=season;
        this.skill=skill;
        this.ovr=ovr;
        this.select = new String("0");
    }

    /**
     * This is the only constructor that does not force select to "0"; a null selected is stored as
     * null.
     */
    public Player(String ten, String hinhanh, String position,String season,String ovr,String skill,String selected)
    {
        this.ten=ten;
        this.hinhanh=hinhanh;
        this.position=position;
        this.season=season;
        this.skill=skill;
        this.ovr=ovr;
        this.select = selected;
    }


    public Player(String ten,String hinhanh)
    {
        this.ten=ten;
        this.hinhanh=hinhanh;
        this.select = new String("0");
    }


}
