/*
 * Stand-in for the design library's Snackbar, which no registry reachable here serves: a bar at
 * the bottom of the screen with its text and an optional action button. It goes after its time,
 * or once the action has run, and then tells its Callback.
 */
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_LONG = 0;
    private static final long LONG_MILLIS = 2750;

    private final FrameLayout mParent;
    private final LinearLayout mView;
    private final Button mAction;
    private Callback mCallback;

    private Snackbar(FrameLayout parent, CharSequence text) {
        mParent = parent;
        mView = new LinearLayout(parent.getContext());
        mView.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        mView.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(parent.getContext());
        message.setTextColor(Color.WHITE);
        message.setPadding(24, 24, 24, 24);
        message.setText(text);
        mView.addView(message, new LinearLayout.LayoutParams(0, -2, 1));
        mAction = new Button(parent.getContext());
        mAction.setVisibility(View.GONE);
        mView.addView(mAction);
    }

    /** Shows in the nearest CoordinatorLayout or window content above view, else its outermost FrameLayout. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        FrameLayout parent = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                parent = (FrameLayout) v;
                if (v instanceof CoordinatorLayout || v.getId() == android.R.id.content) {
                    break;
                }
            }
        }
        // The duration argument is ignored, so every bar times out after 2750 ms. In the design
        // library, LENGTH_SHORT and LENGTH_INDEFINITE change that time.
        return new Snackbar(parent, text);
    }

    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        mAction.setText(text);
        mAction.setVisibility(View.VISIBLE);
        mAction.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss(Callback.DISMISS_EVENT_ACTION);
        });
        return this;
    }

    public Snackbar setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public void show() {
        mParent.addView(mView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        if (mCallback != null) {
            mCallback.onShown(this);
        }
        mView.postDelayed(() -> dismiss(Callback.DISMISS_EVENT_TIMEOUT), LONG_MILLIS);
    }

    private void dismiss(int event) {
        if (mView.getParent() == null) {
            return;
        }
        mParent.removeView(mView);
        if (mCallback != null) {
            mCallback.onDismissed(this, event);
        }
    }

    public abstract static class Callback {
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;

        public void onShown(Snackbar snackbar) {
        }

        public void onDismissed(Snackbar snackbar, int event) {
        }
    }
}
