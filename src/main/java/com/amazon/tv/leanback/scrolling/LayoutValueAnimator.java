package com.amazon.tv.leanback.scrolling;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

/**
 * Generic helper to abstract animations to facilitate the operation of the layout system.
 */
abstract class LayoutValueAnimator {

    /**
     * Factor for the decelerate interpolator.
     */
    private final float DECELERATE_INTERPOLATOR_FACTOR = 1.72f;
    private final float mDefaultEndValue = 1.0f;
    private final float mDefaultStartValue = 0.0f;
    /**
     * Milliseconds for a full move from 0 to 1.
     */
    private final int mMaximumDuration = 250;
    private final ValueAnimator mValueAnimator;
    private final ValueAnimator.AnimatorUpdateListener mAnimatorListener;

    /**
     * Construct a new {@link LayoutValueAnimator} with a {@link android.animation.ValueAnimator.AnimatorUpdateListener}
     *
     * @param animationListener the listener for the updates
     */
    public LayoutValueAnimator(ValueAnimator.AnimatorUpdateListener animationListener) {
        mValueAnimator = ValueAnimator.ofFloat(mDefaultStartValue, mDefaultEndValue);
        this.mAnimatorListener = animationListener;
    }

    /**
     * Animate the value from the start position to the end position
     *
     * @param startPosition the start position
     * @param endPosition   the end position.
     */
    public final void animate(float startPosition, float endPosition) {
        mValueAnimator.cancel();
        // Listeners come off before the early return, so equal start and end leave nothing writing
        // to the layout state.
        mValueAnimator.removeAllUpdateListeners();

        /* if the position remains same */
        if (startPosition == endPosition) {
            return;
        }

        /* Maximum duration scaled by the fraction of the full range traveled */
        int duration = (int) Math.abs(mMaximumDuration
                * (endPosition - startPosition)
                / (mDefaultEndValue - mDefaultStartValue));
        // The duration above scales with distance: 0.4 to 0 gives 250 * 0.4 / 1 = 100 ms, and the
        // int cast truncates any fraction.
        mValueAnimator.setFloatValues(startPosition, endPosition);

        final float factor = DECELERATE_INTERPOLATOR_FACTOR;
        // A factor above 1 eases out more strongly than the default factor of 1.
        mValueAnimator.setInterpolator(new DecelerateInterpolator(factor));
        mValueAnimator.setDuration(duration);

        // Attached only after the new range, interpolator and duration are set.
        mValueAnimator.addUpdateListener(mAnimatorListener);
        mValueAnimator.start();
    }

}
