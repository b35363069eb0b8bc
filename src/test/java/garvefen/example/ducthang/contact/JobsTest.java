/*
 * Runs the shared Jobs scenarios against this package's classes under Robolectric, supplies the
 * four data hooks through the package's own data sources, and adds a check of the lineup table.
 */
package garvefen.example.ducthang.contact;

import static org.junit.Assert.assertEquals;

import host.Jobs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobsTest extends Jobs {
    public JobsTest() {
        super("garvefen.example.ducthang.contact");
    }

    @Override
    protected String balance() {
        // Reads the first row of the money table; an empty table makes get(0) throw.
        return new MoneyDatasource(RuntimeEnvironment.getApplication()).read().get(0).bp;
    }

    @Override
    protected void setBalance(String bp) {
        MoneyDatasource money = new MoneyDatasource(RuntimeEnvironment.getApplication());
        // Clearing first leaves exactly one row, which is the one balance() reads back.
        money.deleteAll();
        money.insert(new Money(bp));
    }

    @Override
    protected List<String> cards() {
        List<String> cards = new ArrayList<>();
        for (People p : new PeopleDataSource(RuntimeEnvironment.getApplication()).read()) {
            // Uses the same "name grade price" form the scenarios look for, e.g. "Sergio Ramos +1
            // 321,000".
            cards.add(p.name + " " + p.grade + " " + p.price);
        }
        return cards;
    }

    @Override
    protected void addCard(String name, String price, String ovr, String grade, String season, String link) {
        new PeopleDataSource(RuntimeEnvironment.getApplication()).insert(new People(name, price, ovr, grade, season, link));
    }

    @Test
    public void lineupInsertsReadsRenamesAndDeletes() {
        PeopleDataSource2 lineup = new PeopleDataSource2(RuntimeEnvironment.getApplication());
        assertEquals(11, lineup.read().size());
        lineup.insert(new People2("Keeper", "10,000", "70", "+2", "badgedss y201", "https://en.fifaaddict.com/fo4db/pidkeeper", "12"));
        lineup.update(new People("Keeper"), new People("Goalkeeper"));
        // The new row is read back at index 11, after the 11 rows a fresh app holds, and the
        // rename keeps its slot "12".
        People2 last = lineup.read().get(11);
        assertEquals("Goalkeeper", last.name);
        assertEquals("12", last.posstadium);
        lineup.delete2("Goalkeeper");
        assertEquals(11, lineup.read().size());
        lineup.deleteAll();
        assertEquals(0, lineup.read().size());
    }
}
