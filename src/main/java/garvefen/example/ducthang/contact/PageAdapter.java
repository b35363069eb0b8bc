package garvefen.example.ducthang.contact;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the main screen's tabs, one page a tab; FragmentOne is the only page.
 */
public class PageAdapter extends FragmentPagerAdapter {
    private int numOfTabs;

    public PageAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position gets a new FragmentOne, so each tab shows the same page.
        return new FragmentOne();
    }

    @Override
    public int getCount() {
        // The caller sets the count; getItem accepts any position.
        return numOfTabs;
    }
}
