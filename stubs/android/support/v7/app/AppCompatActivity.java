/*
 * Stand-in for the support library's AppCompatActivity, which no registry reachable here serves:
 * a plain Activity that also hosts support fragments through getSupportFragmentManager.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager mFragments;

    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new FragmentManager(this);
        }
        return mFragments;
    }
}
