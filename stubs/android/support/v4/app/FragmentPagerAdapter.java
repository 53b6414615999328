/*
 * Stand-in for the support library's FragmentPagerAdapter, which no registry reachable here
 * serves: each page is a fragment made once by getItem and kept in the FragmentManager under a
 * tag of the pager's id and the position.
 */
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Returns the page's fragment, made and added to the pager the first time it is asked for. */
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            mFragmentManager.add(container, fragment, tag);
        }
        return fragment;
    }
}
