package com.amazon.tv.leanback.scrolling;

/**
 * This class encloses the state as it propagates over the scrolling hierarchy.  It tends towards
 * floating point representation for visual abstractions.
 */

public class LayoutState {
    /**
     * 0 means at the selection and 1 means away from it; the no-arg constructor keeps 1.
     */
    float mDistanceToSelected = 1.0f;

    /**
     * Construct a {@link LayoutState} with a value of 1.0f.
     */
    public LayoutState() {
        // Do Nothing
    }

    public LayoutState(float initialDistance) {
        mDistanceToSelected = initialDistance;
    }

}
