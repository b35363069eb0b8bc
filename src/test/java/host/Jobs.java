/*
 * Holds scenarios for the app's screens, written once and run against either package. Each
 * subclass passes its package name, screen resolves activity classes under that prefix, and the
 * four abstract hooks reach the package's own tables. The helpers build an activity with
 * Robolectric and drain the main looper after each step, so every assertion sees the work a click
 * or a page load posted. follow takes the intent the last screen started and checks its class
 * before opening it, so tests chain screens the way the system would.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import garvefen.example.ducthang.contact.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs both packages offer, run from the app's own screens as a user runs them. Each package
 * has a JobsTest that runs these against its own classes; both share one res/ and so one set of ids.
 */
public abstract class Jobs {
    /**
     * The package prefix of every screen class; "garvefen.example.ducthang.contact" makes
     * screen("MainActivity") load garvefen.example.ducthang.contact.MainActivity.
     */
    protected final String pkg;

    protected Jobs(String pkg) {
        this.pkg = pkg;
    }

    /** The stored balance, read through the package's own MoneyDatasource. */
    protected abstract String balance();

    /**
     * Replaces the stored balance with a digit string such as "1000"; a main screen that is
     * already open shows it only after it reloads, as on a pause and resume.
     */
    protected abstract void setBalance(String bp);

    /** The owned cards, read through the package's PeopleDataSource, as "name grade price" each. */
    protected abstract List<String> cards();

    /**
     * Stores one owned card with its price already grouped, e.g. "50,000,000", and a grade such as
     * "+10".
     */
    protected abstract void addCard(String name, String price, String ovr, String grade, String season, String link);

    @SuppressWarnings("unchecked")
    protected Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        // The cast is unchecked; a name not found under pkg throws ClassNotFoundException.
        return (Class<? extends Activity>) Class.forName(pkg + "." + name);
    }

    protected <T extends Activity> T open(String name, Intent intent) throws Exception {
        // setup drives the activity up to resumed; the idle that follows runs whatever its
        // creation posted to the main looper.
        T activity = (T) Robolectric.buildActivity(screen(name), intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T open(String name) throws Exception {
        return open(name, null);
    }

    /** Opens the activity that the last started intent names, as the system would. */
    protected <T extends Activity> T follow(Activity from, String name) throws Exception {
        // getNextStartedActivity removes the intent it returns, so a later call sees only screens
        // started afterwards.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails unless the started class is pkg plus name, so a test cannot follow the wrong
        // screen without noticing.
        assertEquals(pkg + "." + name, next.getComponent().getClassName());
        return open(name, next);
    }

    /** Opens the main screen past the first-run dialog, which sets the starting balance. */
    protected Activity openMain() throws Exception {
        Activity main = open("MainActivity");
        // positive asserts that the latest alert dialog is showing, so openMain fails if
        // MainActivity did not raise its first-run dialog.
        positive();
        return main;
    }

    /** Opens the main screen and taps a home button that opens the named screen. */
    protected Activity fromHome(int button, String name) throws Exception {
        Activity main = openMain();
        click(main, button);
        return follow(main, name);
    }

    protected static void idle() {
        // Runs the tasks queued on the paused main looper, including those they post; delayed
        // tasks not yet due stay queued, so some tests advance time with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so a button without a
        // handler fails here; the idle then runs what the click posted.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void positive() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static void tapRow(ListView list, int position) {
        // Builds a fresh row view for the position and passes it to the list's item click listener
        // with row id 0.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        idle();
    }

    protected static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Items are matched with equals, so the adapter must hold the exact label, e.g. "CB";
            // the first match wins.
            if (spinner.getAdapter().getItem(i).equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        // Reached only when no item matched, and names the missing label.
        throw new AssertionError(item + " is not offered");
    }

    /** The names a result list of the site's search shows, once the page has answered. */
    protected static List<String> names(Activity results) throws Exception {
        ListView list = results.findViewById(R.id.listview);
        // The results screen sets its adapter only once the page has answered, so an empty adapter
        // after this means no matches rather than no answer.
        Site.idleUntil(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, so the names come from the data even for
            // rows the list has not laid out.
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textviewten)).getText().toString());
        }
        return names;
    }

    protected Activity quickSearch(Activity main, String name) throws Exception {
        ((EditText) main.findViewById(R.id.edtsearch1)).setText(name);
        click(main, R.id.btnsearch);
        return follow(main, "ListSearch");
    }

    protected static Intent link(String pid) {
        // The detail, cost and upgrade screens read the player page address from the "Link" extra;
        // pid is appended to the site's player path.
        return new Intent().putExtra("Link", "https://en.fifaaddict.com/fo4db/" + pid);
    }

    @Test
    public void splashTapOpensTheMainScreen() throws Exception {
        Activity splash = open("FlashScreen");
        assertEquals(View.VISIBLE, splash.findViewById(R.id.taptocontinue).getVisibility());
        click(splash, R.id.lil1);
        // The splash finishes itself as it starts the main screen.
        assertTrue(splash.isFinishing());
        follow(splash, "MainActivity");
    }

    @Test
    public void firstRunGivesThreeHundredMillionShownGrouped() throws Exception {
        Activity main = openMain();
        // The balance is stored without separators and shown with commas: 300000000 becomes
        // "300,000,000".
        assertEquals("300000000", balance());
        assertEquals("300,000,000", text(main, R.id.cash));
    }

    @Test
    public void balanceIsShownInGroupsOfThree() throws Exception {
        // The activity is built without the first-run tap, so only setBalance decides what the
        // screen shows.
        ActivityController<? extends Activity> main = Robolectric.buildActivity(screen("MainActivity")).setup();
        // Each pair is a stored value and then its expected text; values of three digits or fewer,
        // such as "300" and "50", get no comma.
        for (String[] shown : new String[][]{{"155200", "155,200"}, {"300", "300"}, {"50", "50"}, {"300000000", "300,000,000"}}) {
            setBalance(shown[0]);
            // Pausing and resuming makes the screen read the balance again.
            main.pause().resume();
            assertEquals(shown[1], text(main.get(), R.id.cash));
        }
    }

    @Test
    public void bothAddMoneyDialogsAddFiveMillion() throws Exception {
        Activity main = openMain();
        click(main, R.id.btnaddmoney1);
        positive();
        // Each add-money dialog adds 5,000,000: 300,000,000 becomes 305,000,000 after the first
        // and 310,000,000 after the second.
        assertEquals("305,000,000", text(main, R.id.cash));
        click(main, R.id.btnaddmoney2);
        positive();
        assertEquals("310000000", balance());
        assertEquals("310,000,000", text(main, R.id.cash));
    }

    @Test
    public void homeMenuItemToastsItsTitle() throws Exception {
        Activity main = openMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // performIdentifierAction runs the menu item's action as if it were chosen from the
        // toolbar.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_call, 0));
        assertEquals("Clicked on Call", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taxCalculatorTakesFortyPercentAndTogglesGiveBackTwenty() throws Exception {
        Activity tax = fromHome(R.id.btntax, "TaxCaculator");
        ((EditText) tax.findViewById(R.id.edtprice)).setText("1000");
        // A price of 1000 gives 40% tax, 400, leaving 600; both results carry three trailing
        // spaces.
        assertEquals("-400   ", text(tax, R.id.tvtax));
        assertEquals("600   ", text(tax, R.id.tvbalance));
        click(tax, R.id.btnsvip);
        click(tax, R.id.btnpc);
        // With both toggles on, the discount is 160, twice 20% of the 400 tax, which raises the
        // balance to 760.
        assertEquals("+160", text(tax, R.id.tvdiscount));
        assertEquals("760   ", text(tax, R.id.tvbalance));
        click(tax, R.id.btnsvip);
        // Turning one toggle off leaves a single 20% share, 80.
        assertEquals("+80", text(tax, R.id.tvdiscount));
        ((EditText) tax.findViewById(R.id.edtprice)).setText("1000000000");
        assertEquals("-400000000   ", text(tax, R.id.tvtax));
        // At 1,000,000,000 the tax is 400,000,000 and one toggle gives back 80,000,000, so
        // 600,000,000 plus 80,000,000 leaves 680,000,000.
        assertEquals("680000000   ", text(tax, R.id.tvbalance));
        ((EditText) tax.findViewById(R.id.edtprice)).setText("");
        // Clearing the price makes the screen write "0" back into the field.
        assertEquals("0", text(tax, R.id.edtprice));
        assertEquals("0   ", text(tax, R.id.tvbalance));
    }

    @Test
    public void myPlayersListsSelectsAndSells() throws Exception {
        Activity mine = fromHome(R.id.btnlistplayer, "MyListPlayer");
        ListView list = mine.findViewById(R.id.lv2);
        // A fresh app owns 14 cards, and no action button works until a row is picked.
        assertEquals(14, list.getAdapter().getCount());
        View detail = mine.findViewById(R.id.btnviewdetail2), compare = mine.findViewById(R.id.btncompare2),
                buy = mine.findViewById(R.id.btnupgrade3), sell = mine.findViewById(R.id.btnsell);
        assertFalse(detail.isEnabled() || compare.isEnabled() || buy.isEnabled() || sell.isEnabled());
        tapRow(list, 0);
        tapRow(list, 1);
        assertTrue(compare.isEnabled());
        // Two picks allow only comparing.
        assertFalse(detail.isEnabled() || buy.isEnabled() || sell.isEnabled());
        tapRow(list, 0);
        // Tapping row 0 again unpicks it and leaves row 1 alone, which allows detail, buy and sell
        // but not compare.
        assertTrue(detail.isEnabled() && buy.isEnabled() && sell.isEnabled());
        assertFalse(compare.isEnabled());
        click(mine, R.id.btnsell);
        positive();
        // Row 1 is the Sergio Ramos +1 card priced 321,000; selling credits 90% of it, 288,900, so
        // the balance becomes 300,288,900.
        assertEquals(300000000 + 321000 * 9 / 10, Long.parseLong(balance()));
        assertEquals(13, cards().size());
        assertFalse(cards().contains("Sergio Ramos +1 321,000"));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void upgradeListShowsOnlyCardsHeldTwice() throws Exception {
        Activity upgrades = fromHome(R.id.btnupgrade2, "ListUpgrade");
        ListView list = upgrades.findViewById(R.id.listupgrade);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.itemname)).getText().toString());
        }
        // Only names owned at least twice are listed: three Gareth Bale cards and two Cristiano
        // Ronaldo cards.
        assertEquals(Arrays.asList("Gareth Bale", "Gareth Bale", "Gareth Bale", "Cristiano Ronaldo", "Cristiano Ronaldo"), names);
        tapRow(list, 0);
        assertFalse(upgrades.findViewById(R.id.btnupgrade4).isEnabled());
        tapRow(list, 3);
        // Picking two different players leaves the upgrade button disabled.
        assertFalse(upgrades.findViewById(R.id.btnupgrade4).isEnabled());
        tapRow(list, 1);
        // Picking a second Gareth Bale enables it.
        assertTrue(upgrades.findViewById(R.id.btnupgrade4).isEnabled());
        // coming back to the screen clears both picks
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(upgrades);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(upgrades);
        assertFalse(upgrades.findViewById(R.id.btnupgrade4).isEnabled());
    }

    @Test
    public void teamColourListsTheElevenWithTheirLine() throws Exception {
        Activity main = openMain();
        click(main, R.id.btnteamcolor);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Opens whichever class the main screen started, without follow's name check.
        Activity team = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ListView list = team.findViewById(R.id.lvteamcolor);
        // The lineup holds 11 players, and rows 0, 5 and 10 show the DF, MF and FW drawables.
        assertEquals(11, list.getAdapter().getCount());
        View marcelo = list.getAdapter().getView(0, null, list), ronaldo = list.getAdapter().getView(10, null, list);
        assertEquals("Marcelo", ((TextView) marcelo.findViewById(R.id.team2tv)).getText().toString());
        assertEquals(R.drawable.df, shadowOf(((android.widget.ImageView) marcelo.findViewById(R.id.team3imv)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mf, shadowOf(((android.widget.ImageView) list.getAdapter().getView(5, null, list).findViewById(R.id.team3imv)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.fw, shadowOf(((android.widget.ImageView) ronaldo.findViewById(R.id.team3imv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void openPresentRevealsItsCard() throws Exception {
        Activity present = open("OpenPresent");
        click(present, R.id.btnopen2);
        // Two seconds of looper time let the delayed steps of the opening run before the switchers
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A TextSwitcher holds two TextViews, and getCurrentView gives the one on screen.
        TextView name = (TextView) ((TextSwitcher) present.findViewById(R.id.tagname)).getCurrentView();
        assertEquals("Pham Quoc Bao", name.getText().toString());
        assertEquals("+8", ((TextView) ((TextSwitcher) present.findViewById(R.id.taggrade)).getCurrentView()).getText().toString());
    }

    @Test
    public void quickAndAdvancedSearchListTheMatchingPlayers() throws Exception {
        Activity main = openMain();
        // A one-word search lists both matching players in this order.
        assertEquals(Arrays.asList("Lucas Ramoso", "Sergio Ramos"), names(quickSearch(main, "ramos")));
        assertEquals(new ArrayList<String>(), names(quickSearch(main, "nobody")));
        Activity twoWords = quickSearch(main, "sergio ramos");
        // Two words are joined with %20 in the playername query.
        assertEquals("https://en.fifaaddict.com/fo4db?playername=sergio%20ramos", twoWords.getIntent().getStringExtra("url"));
        assertEquals(Arrays.asList("Sergio Ramos"), names(twoWords));
        click(main, R.id.searchdetail);
        Activity search = follow(main, "SearchPlayer");
        choose(search.findViewById(R.id.spinner1), "CB");
        choose(search.findViewById(R.id.spinner3), "spain-primera-division");
        click(search, R.id.btnsearch);
        Activity results = follow(search, "ListSearch");
        // The chosen position follows the league and is sent lowercased, so "CB" becomes pos=cb.
        assertEquals("https://en.fifaaddict.com/fo4db?league=spain-primera-division&pos=cb", results.getIntent().getStringExtra("url"));
        assertEquals(Arrays.asList("Sergio Ramos", "Raphaël Varane", "Jonas Brekke"), names(results));
        choose(search.findViewById(R.id.spinner12), "1990");
        choose(search.findViewById(R.id.spinner13), "1995");
        click(search, R.id.btnsearch);
        Activity born = follow(search, "ListSearch");
        // Choosing both birth years appends age=1990-1995 to the earlier filters, which stay set
        // on the search screen.
        assertEquals("https://en.fifaaddict.com/fo4db?league=spain-primera-division&pos=cb&age=1990-1995", born.getIntent().getStringExtra("url"));
        assertEquals(Arrays.asList("Raphaël Varane", "Jonas Brekke"), names(born));
    }

    @Test
    public void searchSelectionEnablesDetailAndBuyForOneCompareForTwo() throws Exception {
        Activity results = quickSearch(openMain(), "ramos");
        // Called only to wait until the results have loaded.
        names(results);
        ListView list = results.findViewById(R.id.listview);
        View detail = results.findViewById(R.id.btnviewdetail), compare = results.findViewById(R.id.btncompare),
                buy = results.findViewById(R.id.btncost);
        tapRow(list, 1);
        assertTrue(detail.isEnabled() && buy.isEnabled());
        assertFalse(compare.isEnabled());
        click(results, R.id.btnviewdetail);
        Intent toDetail = shadowOf(results).getNextStartedActivity();
        assertEquals("https://en.fifaaddict.com/fo4db/pidwojazyly", toDetail.getStringExtra("Link"));
        // The results screen passes skill "2" along with the link.
        assertEquals("2", toDetail.getStringExtra("skill"));
        click(results, R.id.btncost);
        assertEquals("https://en.fifaaddict.com/fo4db/pidwojazyly", shadowOf(results).getNextStartedActivity().getStringExtra("Link"));
        tapRow(list, 0);
        assertTrue(compare.isEnabled());
        assertFalse(detail.isEnabled() || buy.isEnabled());
        click(results, R.id.btncompare);
        Intent toCompare = shadowOf(results).getNextStartedActivity();
        // url1 is the first pick, row 1, and url2 the second, row 0, so the order follows the
        // picking, not the row position.
        assertEquals("https://en.fifaaddict.com/fo4db/pidwojazyly", toCompare.getStringExtra("url1"));
        assertEquals("https://en.fifaaddict.com/fo4db/pidtqmvrkxa", toCompare.getStringExtra("url2"));
        tapRow(list, 1);
        tapRow(list, 0);
        // Unpicking both rows disables every button.
        assertFalse(detail.isEnabled() || buy.isEnabled() || compare.isEnabled());
    }

    @Test
    public void detailShowsThePlayerAndTheGradeShiftsItsAttributes() throws Exception {
        Activity detail = open("DetailPlayer", link("pidwojazyly").putExtra("skill", "2"));
        // The player's name appearing shows that the page has been parsed.
        Site.idleUntil(() -> !text(detail, R.id.textdetail).isEmpty());
        assertEquals("Sergio Ramos", text(detail, R.id.textdetail));
        assertEquals("Real Madrid", text(detail, R.id.detailtxtteamname));
        assertEquals("Spain", text(detail, R.id.detailtxtcountry));
        // The body text keeps its leading and doubled spaces exactly.
        assertEquals(" Salary 16  184cm  82kg  Normal", text(detail, R.id.detailtxtbody));
        Site.playWebView(detail, R.id.wv_content);
        Spinner grade = detail.findViewById(R.id.spinnerx);
        assertTrue(grade.isEnabled());
        int[] base = new int[34];
        // Records the 34 attribute values shown at the grade the intent gave.
        for (int i = 0; i < 34; i++) {
            assertFalse(text(detail, id("index" + i)).isEmpty());
            base[i] = Integer.parseInt(text(detail, id("number" + i)));
        }
        choose(grade, "+5");
        for (int i = 0; i < 34; i++) {
            // Choosing +5 raises every one of the 34 values by 6 over the starting grade's values.
            assertEquals(base[i] + 6, Integer.parseInt(text(detail, id("number" + i))));
        }
        click(detail, R.id.tvstart);
        assertEquals("Liked", ShadowToast.getTextOfLatestToast());
    }

    private static int id(String name) throws Exception {
        // R.id fields are static, so getInt takes null; a missing name throws
        // NoSuchFieldException.
        return R.id.class.getField(name).getInt(null);
    }

    @Test
    public void compareShowsBothPlayersSideBySide() throws Exception {
        Intent both = new Intent().putExtra("url1", "https://en.fifaaddict.com/fo4db/pidwojazyly")
                .putExtra("url2", "https://en.fifaaddict.com/fo4db/pidzpdalpzd");
        Activity compare = open("Compare", both);
        // Both names must show before the web views are played, since each comes from its own page
        // address.
        Site.idleUntil(() -> !text(compare, R.id.nameplayer1).isEmpty() && !text(compare, R.id.nameplayer2).isEmpty());
        assertEquals("Sergio Ramos", text(compare, R.id.nameplayer1));
        assertEquals("Cristiano Ronaldo", text(compare, R.id.nameplayer2));
        assertEquals("Portugal", text(compare, R.id.txtcountry2));
        // the second page may report first: its values wait for the first page's names
        Site.playWebView(compare, R.id.wv_content3);
        Site.playWebView(compare, R.id.wv_content2);
        assertFalse(text(compare, R.id.s0).isEmpty() || text(compare, R.id.v33).isEmpty());
        // At least one of the first and last value pairs must differ between the two players.
        assertFalse(text(compare, R.id.u0).equals(text(compare, R.id.v0)) && text(compare, R.id.u33).equals(text(compare, R.id.v33)));
    }

    @Test
    public void buyingStoresTheCardOnlyWithEnoughBalance() throws Exception {
        openMain();
        // Set after openMain, since the first-run tap sets the balance itself.
        setBalance("1000");
        Activity poor = open("Cost", link("pidwojazyly"));
        Site.playWebView(poor, R.id.wv_content);
        click(poor, R.id.btnbuy1);
        // A balance of 1000 cannot pay 321,000, so an alert with this message appears and no card
        // is stored, leaving 14.
        assertTrue(((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString().startsWith("Not enough BP"));
        assertEquals(14, cards().size());

        setBalance("300000000");
        Activity cost = open("Cost", link("pidwojazyly"));
        Site.idleUntil(() -> !text(cost, R.id.name1).isEmpty());
        Site.playWebView(cost, R.id.wv_content);
        // cost1 shows 321,000; cost2 is the price btnbuy2 charges, which stores the card at +2.
        assertEquals("321,000", text(cost, R.id.cost1));
        click(cost, R.id.btnbuy2);
        positive();
        assertEquals(300000000 - Long.parseLong(text(cost, R.id.cost2).replace(",", "")), Long.parseLong(balance()));
        assertTrue(cards().contains("Sergio Ramos +2 " + text(cost, R.id.cost2)));
        assertEquals(15, cards().size());
        click(cost, R.id.btnbuy1);
        positive();
        // btnbuy1 then charges 321,000 more from what was left.
        assertEquals(300000000 - 321000 - Long.parseLong(text(cost, R.id.cost2).replace(",", "")), Long.parseLong(balance()));
    }

    @Test
    public void buyingWaitsForThePageRequestThatGivesTheRating() throws Exception {
        openMain();
        Activity cost = open("Cost", link("pidnotonthesite"));
        // Only the web view receives a player page here, while the screen's own request uses a pid
        // with no page.
        Site.showHTML(cost.findViewById(R.id.wv_content), Site.fetch("https://en.fifaaddict.com/fo4db/pidwojazyly"));
        assertEquals("321,000", text(cost, R.id.cost1));
        // A price in cost1 is not enough, because buying stays off until the screen's own page
        // request answers.
        assertFalse(cost.findViewById(R.id.btnbuy1).isEnabled());
    }

    /**
     * Picks two rows of ListUpgrade, upgrades them once the player's page reached the bridge,
     * checks that the two cards are gone, and receives the result grade, which it returns.
     */
    private String upgrade(int first, int second, int cardsLeft) throws Exception {
        Activity upgrades = fromHome(R.id.btnupgrade2, "ListUpgrade");
        ListView list = upgrades.findViewById(R.id.listupgrade);
        tapRow(list, first);
        tapRow(list, second);
        click(upgrades, R.id.btnupgrade4);
        // Upgrade's cards float in an endless animation loop: frames run only as time is advanced
        ShadowChoreographer.setPaused(true);
        Activity upgrade = follow(upgrades, "Upgrade");
        Site.idleUntil(() -> !text(upgrade, R.id.tagname2).isEmpty());
        // The button is enabled once the player's page has given the names, which tagname2 shows.
        assertTrue(upgrade.findViewById(R.id.buttonupgrade).isEnabled());
        Site.playWebView(upgrade, R.id.wv_content5);
        click(upgrade, R.id.buttonupgrade);
        // Both picked cards are removed as soon as the upgrade button is tapped, before the result
        // shows.
        assertEquals(cardsLeft, cards().size());
        View receive = upgrade.findViewById(R.id.btnrevieve);
        // Advances time 20 ms at a time, for at most 1000 steps or 20 simulated seconds, until the
        // receive button appears.
        for (int frame = 0; frame < 1000 && receive.getVisibility() != View.VISIBLE; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        String result = text(upgrade, R.id.taggraderesult);
        click(upgrade, R.id.btnrevieve);
        assertTrue(upgrade.isFinishing());
        return result;
    }

    @Test
    public void upgradeConsumesTwoCardsAndStoresTheResultUnlessItFailed() throws Exception {
        String result = upgrade(0, 1, 12);
        // The 14 starting cards minus the two consumed leave 12, and a "+0" result stores nothing.
        if (result.equals("+0")) {
            assertEquals(12, cards().size());
        } else {
            assertEquals("+2", result);
            // A success stores Gareth Bale at +2, priced 395,000 times 1.6, which is shown as
            // 632,000.
            assertTrue(cards().contains("Gareth Bale +2 " + String.format("%,d", 395000 * 16 / 10)));
            assertEquals(13, cards().size());
        }
    }

    @Test
    public void upgradingATopGradeCardAlwaysKeepsTheTopGradeAndItsPrice() throws Exception {
        String link = "https://en.fifaaddict.com/fo4db/pidfwyxspou";
        // The two added cards become rows 5 and 6 of the upgrade list, after its five existing
        // rows.
        addCard("Marco Fenzi", "50,000,000", "107", "+10", "badgedss y206", link);
        addCard("Marco Fenzi", "2,000,000", "89", "+5", "badgedss y206", link);
        assertEquals("+10", upgrade(5, 6, 14));
        // A +10 result keeps +10 and is priced at the two cards' sum, 50,000,000 plus 2,000,000;
        // 16 cards minus two plus one leaves 15.
        assertTrue(cards().contains("Marco Fenzi +10 52,000,000"));
        assertEquals(15, cards().size());
    }

    @Test
    public void upgradeWaitsForThePlayersPage() throws Exception {
        // Each stt extra joins the name, grade and season of one picked card.
        Intent intent = link("pidnotonthesite").putExtra("grade1", "+1").putExtra("grade2", "+1")
                .putExtra("stt1", "Gareth Bale+1badgedss y300").putExtra("stt2", "Gareth Bale+1badgedss y300");
        ShadowChoreographer.setPaused(true);
        Activity upgrade = open("Upgrade", intent);
        // With no page for this pid, the upgrade button stays disabled.
        assertFalse(upgrade.findViewById(R.id.buttonupgrade).isEnabled());
    }

    @Test
    public void myPlayersButtonsReachTheirScreensWithTheStoredLink() throws Exception {
        Activity mine = fromHome(R.id.btnlistplayer, "MyListPlayer");
        ListView list = mine.findViewById(R.id.lv2);
        tapRow(list, 1);
        click(mine, R.id.btnviewdetail2);
        Activity detail = follow(mine, "DetailPlayer");
        // Detail receives the stored link of row 1, the Sergio Ramos card.
        assertEquals("https://en.fifaaddict.com/fo4db/pidwojazyly", detail.getIntent().getStringExtra("Link"));
        Site.idleUntil(() -> text(detail, R.id.textdetail).equals("Sergio Ramos"));
        tapRow(list, 0);
        click(mine, R.id.btncompare2);
        Activity compare = follow(mine, "Compare");
        // Row 0, picked second, opens as the second player, Marcelo.
        Site.idleUntil(() -> text(compare, R.id.nameplayer2).equals("Marcelo"));
        tapRow(list, 0);
        click(mine, R.id.btnupgrade3);
        // Buying from this list starts Cost for a result rather than with a plain start.
        Intent toCost = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals("https://en.fifaaddict.com/fo4db/pidwojazyly", toCost.getStringExtra("Link"));
        // Stores the card a purchase would add, since Cost itself is not run here.
        addCard("Sergio Ramos", "512,000", "85", "+2", "badgedss y300", toCost.getStringExtra("Link"));
        shadowOf(mine).receiveResult(toCost, Activity.RESULT_OK, new Intent().putExtra("editTextValue", "value_here"));
        idle();
        // Receiving RESULT_OK makes the list reload from the table, now 15 cards, and clears the
        // pick, so selling is off.
        assertEquals(15, ((ListView) mine.findViewById(R.id.lv2)).getAdapter().getCount());
        assertFalse(mine.findViewById(R.id.btnsell).isEnabled());
    }
}
