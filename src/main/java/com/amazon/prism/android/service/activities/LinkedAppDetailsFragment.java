/*
 * Shows a details text and, optionally, an action hint for a linked app. newInstance stores both
 * values in the argument Bundle, onCreate reads them back, and onCreateView applies them to the
 * inflated layout.
 */
package com.amazon.prism.android.service.activities;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.prism.android.service.R;

public class LinkedAppDetailsFragment extends Fragment {
    private static final String ARG_MAIN_TEXT = "main_text";
    private static final String ARG_ACTION_SHOWN = "action_shown";

    private String mainText;
    private boolean isActionShown;

    /**
     * Passing values through setArguments rather than fields lets the framework restore them when
     * it recreates the fragment with the empty constructor.
     */
    public static LinkedAppDetailsFragment newInstance(String text, boolean shown) {
        LinkedAppDetailsFragment fragment = new LinkedAppDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MAIN_TEXT, text);
        args.putBoolean(ARG_ACTION_SHOWN, shown);
        fragment.setArguments(args);
        return fragment;
    }

    public LinkedAppDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, for example when built with the bare constructor, mainText stays null
        // and isActionShown stays false, so the hint is hidden.
        if (args != null) {
            mainText = args.getString(ARG_MAIN_TEXT);
            isActionShown = args.getBoolean(ARG_ACTION_SHOWN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.linked_app_details_layout, container, false);
        TextView mainTextView = rootView.findViewById(R.id.linked_app_details_text_main);
        mainTextView.setText(mainText);

        View actionView = rootView.findViewById(R.id.linked_app_details_action_text_press);
        if (isActionShown) {
            actionView.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the hint's space from the layout, unlike INVISIBLE.
            actionView.setVisibility(View.GONE);
        }

        return rootView;
    }
}
