/*
 * Stand-in for the support library's FragmentManager, which no registry reachable here serves:
 * keeps the fragments added to one activity (or one parent fragment) by tag, creates each one's
 * view and puts it into its container.
 */
package android.support.v4.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    final Activity mHost;
    private final Map<String, Fragment> mFragments = new HashMap<>();

    public FragmentManager(Activity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        return mFragments.get(tag);
    }

    void add(ViewGroup container, Fragment fragment, String tag) {
        fragment.mHost = mHost;
        mFragments.put(tag, fragment);
        // Only onCreate and onCreateView run; onAttach, onStart and onResume never come.
        fragment.onCreate(null);
        View view = fragment.onCreateView(mHost.getLayoutInflater(), container, null);
        fragment.mView = view;
        if (view != null) {
            container.addView(view);
        }
    }
}
