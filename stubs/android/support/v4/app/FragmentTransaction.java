/*
 * Stand-in for the support library's FragmentTransaction, which no registry reachable here
 * serves: collects additions and carries them out on commit, at once.
 */
package android.support.v4.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final List<Runnable> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> mManager.add((ViewGroup) mManager.mHost.findViewById(containerViewId), fragment, tag));
        return this;
    }

    /**
     * Runs at once and returns 0, unlike the posted real commit.
     */
    public int commit() {
        for (Runnable op : mOps) {
            op.run();
        }
        mOps.clear();
        return 0;
    }
}
