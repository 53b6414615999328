/*
 * Stand-in for the support library's Fragment, which no registry reachable here serves: a piece
 * of a screen with its arguments, its view and its own FragmentManager for nested fragments.
 * FragmentManager drives it: onCreate, then onCreateView, whose view goes into the container.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity mHost;
    View mView;
    private Bundle mArguments;
    private FragmentManager mChildFragmentManager;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final Activity getActivity() {
        return mHost;
    }

    public View getView() {
        return mView;
    }

    /** Nested fragments live in the same activity as this one. */
    public final FragmentManager getChildFragmentManager() {
        // Unattached, this makes a manager with no activity, where the support Fragment throws
        // IllegalStateException.
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost);
        }
        return mChildFragmentManager;
    }
}
