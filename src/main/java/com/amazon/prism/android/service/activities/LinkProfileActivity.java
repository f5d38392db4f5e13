/*
 * Asks the user whether to link a named profile to a third-party app and reports the answer to
 * ProfileService. Callers launch it through startActivity, which packs the profile, app package,
 * prompt count and prompt token into extras. onCreate builds the prompt from those extras and maps
 * each button to the PrismPermission state it reports. Whichever of a click, a missing app or
 * onDestroy comes first sends the single USER_PERMISSION_PROMPT_COMPLETE intent with that state
 * and the token, then finishes.
 */
package com.amazon.prism.android.service.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.Deps;
import com.amazon.prism.android.service.PrismPermission;
import com.amazon.prism.android.service.ProfileService;
import com.amazon.prism.android.service.R;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricNames;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.PrismMetricEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class LinkProfileActivity extends Activity {

    public static final String EXTRA_PROFILE_ID = "com.amazon.prism.android.service.extra." +
            "LINK_ACTIVITY_PROFILE_ID";
    public static final String EXTRA_PROFILE_NAME = "com.amazon.prism.android.service.extra." +
            "LINK_ACTIVITY_PROFILE_NAME";
    public static final String EXTRA_3P_PACKAGE_NAME = "com.amazon.prism.android.service.extra." +
            "LINK_ACTIVITY_3P_PACKAGE_NAME";
    public static final String EXTRA_PROMPT_COUNT = "com.amazon.prism.android.service.extra." +
            "LINK_ACTIVITY_PROMPT_COUNT";

    private static final String TAG = LinkProfileActivity.class.getSimpleName();

    /**
     * Count at which the negative button becomes "Don't ask again": a count of 2 gives 2 >= 2 and
     * DENIED, while a count of 1 keeps NULL.
     */
    private static final int PROMPT_COUNT_THRESHOLD = 2;

    /**
     * Read at click time: the positive button reports GRANTED, the negative one NULL, or DENIED
     * once the threshold is reached.
     */
    private final Map<Button, PrismPermission.State> buttonStateMap = new HashMap<>();

    private TextView linkProfileTitle;
    private Button negativeButton;
    private Button positiveButton;

    /**
     * Set by the first notifyProfileService call so later clicks or onDestroy send nothing more.
     */
    private AtomicBoolean isNotifyCalled = new AtomicBoolean(false);

    @Inject
    MetricsRecorder metricsRecorder;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as a service start this screen; the
     * prompt token is stored under ProfileService's key and sent back unchanged with the answer.
     */
    public static void startActivity(Context context,
                                     final String profileId,
                                     final String profileName,
                                     final String packageName3p,
                                     final int promptCount,
                                     final String promptToken) {

        Intent intent = new Intent(context, LinkProfileActivity.class)
                .putExtra(EXTRA_PROFILE_ID, profileId)
                .putExtra(EXTRA_PROFILE_NAME, profileName)
                .putExtra(EXTRA_3P_PACKAGE_NAME, packageName3p)
                .putExtra(EXTRA_PROMPT_COUNT, promptCount)
                .putExtra(ProfileService.EXTRA_PROMPT_TOKEN, promptToken)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Fills metricsRecorder, which this method and the click handlers use, so it must run
        // before the metric below is recorded.
        Deps.initialize(this, getContentResolver()).inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_link_profile);
        linkProfileTitle = findViewById(R.id.link_profile_title);
        negativeButton = findViewById(R.id.not_now_btn);
        positiveButton = findViewById(R.id.link_profile_btn);
        buttonStateMap.put(negativeButton, PrismPermission.State.NULL);
        buttonStateMap.put(positiveButton, PrismPermission.State.GRANTED);

        Intent intent = getIntent();
        String profileName = intent.getStringExtra(EXTRA_PROFILE_NAME);
        String packageName3p = intent.getStringExtra(EXTRA_3P_PACKAGE_NAME);
        // A missing count defaults to 0, which keeps the plain "not now" choice.
        int promptCount = intent.getIntExtra(EXTRA_PROMPT_COUNT, 0);
        String appName = getAppName(packageName3p);

        // finish() only schedules closing, so the rest of this method still runs with the default
        // name; since the answer is already sent, later clicks send nothing.
        if (appName == null) {
            // 3P package not found: report a NULL grant and close.
            appName = getString(R.string.default_3p_app_name);
            notifyProfileService(PrismPermission.State.NULL);
            Logg.e(TAG, "Finishing...");
            finish();
        }

        String title = String.format(getString(R.string.link_profile_title), profileName, appName);
        linkProfileTitle.setText(title);

        positiveButton.setFocusable(true);
        positiveButton.setFocusableInTouchMode(true);
        // Gives the link button initial focus.
        positiveButton.requestFocus();

        if (promptCount >= PROMPT_COUNT_THRESHOLD) { //offer "Don't ask again" option
            negativeButton.setText(R.string.dont_ask_me_again);
            buttonStateMap.put(negativeButton, PrismPermission.State.DENIED);
        }

        setOnClickListeners(negativeButton, positiveButton);

        PrismMetricEvent prismMetricEvent = MetricEventCreator.create(MetricNames.LINK_PROFILE_ACTIVITY_DISPLAYED);
        metricsRecorder.record(prismMetricEvent);
    }

    @Override
    protected void onDestroy() {
        // Leaving without a choice, for example with back, reaches here with the flag unset and
        // reports NULL; after a click the call below does nothing.
        negativeButton.setOnClickListener(null);
        positiveButton.setOnClickListener(null);
        notifyProfileService(PrismPermission.State.NULL);
        super.onDestroy();
    }

    /**
     * Returns the package's display label, or null when PackageManager has no such package, which
     * onCreate treats as a missing app.
     */
    private String getAppName(final String packageName) {
        String appName = null;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            appName = (String) packageManager.getApplicationLabel(packageManager
                    .getApplicationInfo(packageName,
                            PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            Logg.e(TAG, "Error fetching 3P app name from the package name: ", e);
        }
        return appName;
    }

    private void setOnClickListeners(Button... buttons) {
        for (Button button : buttons) {
            button.setOnClickListener(v -> {
                // A button absent from the map reports NULL. The metric name formats the state's
                // toString into LINK_PROFILE_ACTIVITY_CHOICE, so each choice is counted
                // separately.
                PrismPermission.State grantStatusForClickedButton = buttonStateMap
                        .get(button);
                if (grantStatusForClickedButton == null) {
                    grantStatusForClickedButton = PrismPermission.State.NULL;
                }

                PrismMetricEvent prismMetricEvent = MetricEventCreator.create(String.format(MetricNames.LINK_PROFILE_ACTIVITY_CHOICE, grantStatusForClickedButton.toString()));
                metricsRecorder.record(prismMetricEvent);

                notifyProfileService(grantStatusForClickedButton);
            });
        }
    }

    private void notifyProfileService(PrismPermission.State userGrant) {
        // compareAndSet lets only the first caller through, whether that is a click, the
        // missing-app path or onDestroy.
        if (isNotifyCalled.compareAndSet(false, true)) {
            Intent messageIntent = new Intent(this, ProfileService.class);
            messageIntent.setAction("com.amazon.prism.android.service.vibgyor" +
                    ".action.USER_PERMISSION_PROMPT_COMPLETE");
            messageIntent.putExtra("com.amazon.prism.android.service.vibgyor" +
                    ".extra.USER_GRANT", userGrant.toString());
            // Copies the token from the launching intent, so the service receives the value given
            // to startActivity.
            messageIntent.putExtra(ProfileService.EXTRA_PROMPT_TOKEN,
                    getIntent().getStringExtra(ProfileService.EXTRA_PROMPT_TOKEN));
            startService(messageIntent);
            Logg.e(TAG, "Finishing...");
            finish();
        }
    }
}
