package com.amazon.tv.leanback.scrolling;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

/**
 * Defines the model for all layout transformations, applied to item views based on a layout state.
 */

public abstract class LayoutTransform<LayoutStateType extends LayoutState> {

    /**
     * TAG for the LayoutTransform module.
     */
    private static final String TAG = "LayoutTransform";

    /**
     * The maximum distance from zero that still counts as the same vicinity.
     */
    private final float VICINITY_MAX_FLOAT_DISTANCE = 0.007843138f;
    /* State of the parent layout */
    protected LayoutState mParentState = new LayoutState(0.0f);
    /**
     * The layout state this transform operates upon.
     */
    protected LayoutStateType mLayoutState;
    /**
     * Listens to change events
     */
    public TransformChangeListener mChangeListener;
    /**
     * 1 means no scaling; ScaleSelectedTransform raises it to 1.33.
     */
    protected float mMaxVerticalScaleFactor = 1.0f;
    /**
     * Built before mLayoutState is assigned; the update listener reads mLayoutState only when an
     * animation frame arrives.
     */
    private LayoutValueAnimator mEnterAnimator;
    /**
     * Animation listener that handles vertical grid view selection events
     */
    private final ValueAnimator.AnimatorUpdateListener mVerticalGridViewSelectionAnimator =
            new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {

                    /* Set the selection position for the application of the layout transform*/
                    mLayoutState.mDistanceToSelected = (float) animation.getAnimatedValue();
                    // The listener is optional; without it only the state is updated.
                    if (mChangeListener != null) {
                        mChangeListener.onTransformChange();
                    }

                }
            };

    /**
     * Construct a new {@link LayoutTransform}
     *
     * @param layoutState The layout state to operate upon.
     */
    public LayoutTransform(LayoutStateType layoutState) {
        // Anonymous subclass because LayoutValueAnimator is abstract; it adds no behaviour.
        mEnterAnimator = new LayoutValueAnimator(mVerticalGridViewSelectionAnimator) {

            // Do nothing
        };
        mLayoutState = layoutState;
    }

    /**
     * Checks whether a value is close enough to zero
     *
     * @param value the distance to test
     * @return whether or not the inner distance is sufficiently nearby
     */
    protected static boolean sameVicinity(float value) {
        // Strictly less than the threshold, so a value exactly on it counts as outside, and NaN
        // never counts as near.
        return Math.abs(value - 0.0f) < 0.007843138f;
    }

    /**
     * Marks the view as selected when both the layout state and the given depth are near zero.
     *
     * @param view        View to transform.
     * @param editDegree  first offset of the view.
     * @param layoutDepth second offset of the view; near zero for the selected view.
     * @param row         row of the view.
     */
    public void transformItemView(View view,
                                  float editDegree,
                                  float layoutDepth,
                                  int row) {
        // Selected only when this layout is near its selected end and the view's own depth is near
        // 0; abs makes the sign of either irrelevant.
        boolean isSelected = sameVicinity(Math.abs(mLayoutState.mDistanceToSelected))
                && sameVicinity(Math.abs(layoutDepth));

        view.setSelected(isSelected);
    }

    /**
     * Handles grid view enter and leave events by animating the distance to selected.
     *
     * @param event the event to react to.
     */
    public final void handleEvent(String event) {

        if ("VerticalGridViewEnter".equals(event)) {
            // Starts from the current value, not from 1, so an interrupted leave turns around with
            // a proportionally shorter duration.
            mEnterAnimator.animate(mLayoutState.mDistanceToSelected, 0);
        } else if ("VerticalGridViewLeave".equals(event)) {
            mEnterAnimator.animate(mLayoutState.mDistanceToSelected, 1.0f);
        } else {
            // Unknown events are only logged; the state is left unchanged.
            Log.e(TAG, "Event not handled: " + event);
        }
    }

    /**
     * Initialize the Layout Transform into the base state.
     */
    public void init() {
        // Do nothing
    }

    /**
     * Listener for changes of the transform.
     */
    public interface TransformChangeListener {
        /**
         * Called upon the transform achieving change.
         */
        void onTransformChange();
    }
}
