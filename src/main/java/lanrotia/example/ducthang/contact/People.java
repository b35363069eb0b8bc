/*
 * Holds one player row of the people table in public fields with accessors. The constructors
 * differ in what they set: the one-argument form sets only name, the six-argument form defaults
 * selected and choose to "0", the seven-argument form defaults only choose, and the eight-argument
 * form sets all. Any field a constructor does not set stays null.
 */
package lanrotia.example.ducthang.contact;

public class People {
    public String name;
    public String price;
    public String ovr;
    public String grade;
    public String season;
    public String link;
    /**
     * selected and choose are not written by PeopleDataSource.insert, and read rebuilds rows with
     * the six-argument constructor, so rows read back always have "0" for both.
     */
    public String selected;
    public String choose;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Leaves every field except name null, including selected and choose.
     */
    public People(String n){
        name=n;
    }
    public People(String name, String price, String ovr, String grade, String season, String link) {
        this.name = name;
        this.price = price;
        this.ovr = ovr;
        this.grade = grade;
        this.season = season;
        this.link = link;
        this.selected = new String("0");
        this.choose = new String("0");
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

    public People(String name, String price, String ovr, String grade, String season, String link, String selected) {
        this.name = name;
        this.price = price;
        this.ovr = ovr;
        this.grade = grade;
        this.season = season;
        this.link = link;
        this.selected = selected;
        this.choose = new String("0");
    }

    public People(String name, String price, String ovr, String grade, String season, String link, String selected, String choose) {
        this.name = name;
        this.price = price;
        this.ovr = ovr;
        this.grade = grade;
        this.season = season;
        this.link = link;
        this.selected = selected;
        this.choose = choose;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
