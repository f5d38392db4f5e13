/*
 * Supplies a placeholder details pane that keeps no state and reads no arguments.
 */
package com.amazon.tv.settingslib.details;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.tv.settingslib.R;

/**
 * Details fragment that only shows an empty details layout.
 */
public final class NoOpDetailsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_no_op_details, container, false);
    }
}
