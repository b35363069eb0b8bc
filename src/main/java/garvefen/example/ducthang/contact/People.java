/*
 * Mutable record of one player row for the people table, with public fields plus the getters and
 * setters that PeopleDataSource uses. The selected and choose fields are string flags set to "0"
 * unless a constructor receives them, and any field a constructor does not take stays null.
 */
package garvefen.example.ducthang.contact;

public class People {

public String name;
public String price;
public String ovr;
public String grade;
public String season;
public String link;
/**
 * Flags are strings, not booleans; "0" is the value the six-argument constructor gives both.
 */
public String selected;
public String choose;

/**
 * Sets only the name; every other field stays null, so PeopleDataSource.insert stores the other
 * five columns as the text "null".
 */
public People(String n)
{
    this.name=n;
}
public String getName() {
    return name;
}

public void setName(String name) {
    this.name = name;
}
/**
 * PeopleDataSource.read rebuilds rows with this form, so every read object starts with both flags
 * at "0".
 */
public People(String name, String price, String ovr, String grade, String season,String link) {
    this.name = name;
    this.price = price;
    this.ovr = ovr;
    this.grade = grade;
    this.season = season;
    this.link = link;
    this.selected = new String("0");
    this.choose= new String("0");

}

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOvr() {
        return ovr;
    }

    public void setOvr(String ovr) {
        this.ovr = ovr;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * Keeps the given selected value and resets choose to "0".
     */
    public People(String name, String price, String ovr, String grade, String season, String link, String selected) {
        this.name = name;
        this.price = price;
        this.ovr = ovr;
        this.grade = grade;
        this.season = season;
        this.link = link;

        this.selected=selected;
        this.choose= new String("0");

    }

    public People(String name, String price, String ovr, String grade, String season, String link, String selected,String choose) {
        this.name = name;
        this.price = price;
        this.ovr = ovr;
        this.grade = grade;
        this.season = season;
        this.link = link;

        this.selected=selected;
        this.choose= choose;

    }
}
