/*
 * Stand-in for the support library's ViewPager, which no registry reachable here serves: shows
 * one page of its adapter at a time under the page's title, and moves to the next or the
 * previous page on a sideways swipe.
 */
package android.support.v4.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewPager extends LinearLayout {
    private final TextView mTitle;
    private final int mTouchSlop;
    private FragmentPagerAdapter mAdapter;
    private int mCurItem;
    private float mDownX, mDownY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setPadding(0, 16, 0, 16);
        addView(mTitle);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(0);
    }

    /** Shows the page at item, the title's the first child, each page after it. */
    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here, where ViewPager clamps them to the first or last
        // page.
        if (item < 0 || item >= mAdapter.getCount()) {
            return;
        }
        mCurItem = item;
        View page = ((Fragment) mAdapter.instantiateItem(this, item)).getView();
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == page ? VISIBLE : GONE);
        }
        mTitle.setText(mAdapter.getPageTitle(item));
    }

    /** Takes the gesture from the page once it moves further sideways than up or down. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            return false;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > mTouchSlop
                && dx > Math.abs(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            // Only the distance counts here, not the fling speed ViewPager also weighs.
            if (Math.abs(dx) > mTouchSlop) {
                setCurrentItem(mCurItem + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }
}
