/*
 * Public-field record for one row of the people2 table; its single constructor sets all seven
 * columns in the order PeopleDataSource2 binds and reads them.
 */
package garvefen.example.ducthang.contact;

public class People2 {

public String name;
public String price;
public String ovr;
public String grade;
public String season;
public String link;
public String posstadium;



public People2(String name, String price, String ovr, String grade, String season,String link,String posstadium) {
    this.name = name;
    this.price = price;
    this.ovr = ovr;
    this.grade = grade;
    this.season = season;
    this.link = link;
    this.posstadium=posstadium;
}


}
