package com.amazon.prism.android.service.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.prism.android.service.MainLooper;
import com.amazon.prism.android.service.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The linked-apps screen as a user at the TV sees and works it: launched from its intent, read
 * from its views, rows chosen with the D-pad and pressed with its keys.
 */
public class LinkedAppsScreen {
    public final LinkedAppProfilesActivity activity;

    private LinkedAppsScreen(final LinkedAppProfilesActivity activity) {
        this.activity = activity;
    }

    /** Starts the screen as the system does once ProfileService has enabled it, and waits for its data. */
    public static LinkedAppsScreen launch(final String profileId) throws InterruptedException {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkedAppProfilesActivity.class)
                .putExtra("profileId", profileId);
        final LinkedAppsScreen screen = new LinkedAppsScreen(
                Robolectric.buildActivity(LinkedAppProfilesActivity.class, intent).setup().get());
        // The profile (name, then avatar through Glide) and the app list arrive from other threads.
        MainLooper.idleUntil(() -> screen.loaded() && screen.icon() instanceof BitmapDrawable, 500);
        return screen;
    }

    private boolean loaded() {
        return !((TextView) activity.findViewById(R.id.left_pane_title)).getText().toString().isEmpty()
                && !rows().contains("loading");
    }

    public Drawable icon() {
        return ((ImageView) activity.findViewById(R.id.left_pane_icon)).getDrawable();
    }

    /** Left-pane title, the rows with their switch states, and the details pane's text. */
    public String show() {
        return ((TextView) activity.findViewById(R.id.left_pane_title)).getText() + " | " + rows() + " | " + details();
    }

    public String rows() {
        final ViewGroup list = activity.findViewById(R.id.settings_list);
        final StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            final View row = list.getChildAt(i);
            final TextView state = row.findViewById(R.id.action_switch);
            out.append(i == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.action_title)).getText())
                    .append(state.getVisibility() == View.VISIBLE ? "=" + state.getText() : "");
        }
        return out.toString();
    }

    public String details() {
        return texts(activity.findViewById(R.id.details_container));
    }

    /** Selects the row and presses the D-pad centre; prints the rows again. */
    public String toggle(final String title) {
        press(select(title), KeyEvent.KEYCODE_DPAD_CENTER);
        return show();
    }

    /** Selects the row and presses MENU; prints the rows again. */
    public String menu(final String title) {
        press(select(title), KeyEvent.KEYCODE_MENU);
        return show();
    }

    /** Focuses the row with the title, as the D-pad does. */
    public View select(final String title) {
        final ViewGroup list = activity.findViewById(R.id.settings_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            final View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.action_title)).getText().toString())) {
                row.requestFocus();
                idle(0);
                return row;
            }
        }
        throw new IllegalArgumentException("no row " + title + " in " + rows());
    }

    private void press(final View row, final int keyCode) {
        final long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        // The row reports the press when its 100 ms fade ends; the redraw is posted after that.
        idle(200);
        idle(0);
    }

    private static String texts(final View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        final StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final String text = texts(((ViewGroup) view).getChildAt(i));
                out.append(out.length() == 0 || text.isEmpty() ? "" : " ").append(text);
            }
        }
        return out.toString();
    }

    private static void idle(final long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
