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
import android.widget.TextSwitcher;
import android.widget.TextView;

import garvefen.example.ducthang.contact.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs both packages offer, run from the app's own screens as a user runs them. Each package
 * has a JobsTest that runs these against its own classes; both share one res/ and so one set of ids.
 */
public abstract class Jobs {
    protected final String pkg;

    protected Jobs(String pkg) {
        this.pkg = pkg;
    }

    /** The stored balance, read through the package's own MoneyDatasource. */
    protected abstract String balance();

    protected abstract void setBalance(String bp);

    /** The owned cards, read through the package's PeopleDataSource, as "name grade price" each. */
    protected abstract List<String> cards();

    protected abstract void addCard(String name, String price, String ovr, String grade, String season, String link);

    @SuppressWarnings("unchecked")
    protected Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(pkg + "." + name);
    }

    protected <T extends Activity> T open(String name, Intent intent) throws Exception {
        T activity = (T) Robolectric.buildActivity(screen(name), intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T open(String name) throws Exception {
        return open(name, null);
    }

    /** Opens the activity that the last started intent names, as the system would. */
    protected <T extends Activity> T follow(Activity from, String name) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(pkg + "." + name, next.getComponent().getClassName());
        return open(name, next);
    }

    /** Opens the main screen past the first-run dialog, which sets the starting balance. */
    protected Activity openMain() throws Exception {
        Activity main = open("MainActivity");
        positive();
        return main;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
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
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        idle();
    }

    @Test
    public void splashTapOpensTheMainScreen() throws Exception {
        Activity splash = open("FlashScreen");
        assertEquals(View.VISIBLE, splash.findViewById(R.id.taptocontinue).getVisibility());
        click(splash, R.id.lil1);
        assertTrue(splash.isFinishing());
        follow(splash, "MainActivity");
    }

    @Test
    public void firstRunGivesThreeHundredMillionShownGrouped() throws Exception {
        Activity main = openMain();
        assertEquals("300000000", balance());
        assertEquals("300,000,000", text(main, R.id.cash));
    }

    @Test
    public void balanceIsShownInGroupsOfThree() throws Exception {
        ActivityController<? extends Activity> main = Robolectric.buildActivity(screen("MainActivity")).setup();
        for (String[] shown : new String[][]{{"155200", "155,200"}, {"300", "300"}, {"50", "50"}, {"300000000", "300,000,000"}}) {
            setBalance(shown[0]);
            main.pause().resume();
            assertEquals(shown[1], text(main.get(), R.id.cash));
        }
    }

    @Test
    public void bothAddMoneyDialogsAddFiveMillion() throws Exception {
        Activity main = openMain();
        click(main, R.id.btnaddmoney1);
        positive();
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
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_call, 0));
        assertEquals("Clicked on Call", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taxCalculatorTakesFortyPercentAndTogglesGiveBackTwenty() throws Exception {
        Activity main = openMain();
        click(main, R.id.btntax);
        Activity tax = follow(main, "TaxCaculator");
        ((EditText) tax.findViewById(R.id.edtprice)).setText("1000");
        assertEquals("-400   ", text(tax, R.id.tvtax));
        assertEquals("600   ", text(tax, R.id.tvbalance));
        click(tax, R.id.btnsvip);
        click(tax, R.id.btnpc);
        assertEquals("+160", text(tax, R.id.tvdiscount));
        assertEquals("760   ", text(tax, R.id.tvbalance));
        click(tax, R.id.btnsvip);
        assertEquals("+80", text(tax, R.id.tvdiscount));
        ((EditText) tax.findViewById(R.id.edtprice)).setText("");
        assertEquals("0", text(tax, R.id.edtprice));
        assertEquals("0   ", text(tax, R.id.tvbalance));
    }

    @Test
    public void myPlayersListsSelectsAndSells() throws Exception {
        Activity main = openMain();
        click(main, R.id.btnlistplayer);
        Activity mine = follow(main, "MyListPlayer");
        ListView list = mine.findViewById(R.id.lv2);
        assertEquals(14, list.getAdapter().getCount());
        View detail = mine.findViewById(R.id.btnviewdetail2), compare = mine.findViewById(R.id.btncompare2),
                buy = mine.findViewById(R.id.btnupgrade3), sell = mine.findViewById(R.id.btnsell);
        assertFalse(detail.isEnabled() || compare.isEnabled() || buy.isEnabled() || sell.isEnabled());
        tapRow(list, 0);
        tapRow(list, 1);
        assertTrue(compare.isEnabled());
        assertFalse(detail.isEnabled() || buy.isEnabled() || sell.isEnabled());
        tapRow(list, 0);
        assertTrue(detail.isEnabled() && buy.isEnabled() && sell.isEnabled());
        assertFalse(compare.isEnabled());
        click(mine, R.id.btnsell);
        positive();
        assertEquals(300000000 + 321000 * 9 / 10, Long.parseLong(balance()));
        assertEquals(13, cards().size());
        assertFalse(cards().contains("Sergio Ramos +1 321,000"));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void upgradeListShowsOnlyCardsHeldTwice() throws Exception {
        Activity main = openMain();
        click(main, R.id.btnupgrade2);
        Activity upgrades = follow(main, "ListUpgrade");
        ListView list = upgrades.findViewById(R.id.listupgrade);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.itemname)).getText().toString());
        }
        assertEquals(Arrays.asList("Gareth Bale", "Gareth Bale", "Gareth Bale", "Cristiano Ronaldo", "Cristiano Ronaldo"), names);
        tapRow(list, 0);
        assertFalse(upgrades.findViewById(R.id.btnupgrade4).isEnabled());
        tapRow(list, 3);
        assertFalse(upgrades.findViewById(R.id.btnupgrade4).isEnabled());
        tapRow(list, 1);
        assertTrue(upgrades.findViewById(R.id.btnupgrade4).isEnabled());
    }

    @Test
    public void teamColourListsTheElevenWithTheirLine() throws Exception {
        Activity main = openMain();
        click(main, R.id.btnteamcolor);
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity team = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ListView list = team.findViewById(R.id.lvteamcolor);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView name = (TextView) ((TextSwitcher) present.findViewById(R.id.tagname)).getCurrentView();
        assertEquals("Pham Quoc Bao", name.getText().toString());
        assertEquals("+8", ((TextView) ((TextSwitcher) present.findViewById(R.id.taggrade)).getCurrentView()).getText().toString());
    }
}
