package com.amazon.tv.leanback.scrolling;

import android.view.View;

import com.amazon.tv.leanback.widget.ShadowBorderHelper;
import com.amazon.tv.leanback.widget.ShadowOverlayContainer;

/**
 * As items are selected, they should grow in size, to show intent.
 */
public final class ScaleSelectedTransform extends CollapsibleTransform {
    /* Extra widths of the scaled items around the selection; -1 until measured */
    private float mFirstScaledItemWidth = -1.0f;
    /**
     * -1 until a view in the matching depth range is transformed; the translation code below reads
     * both fields as they stand.
     */
    private float mSecondScaledItemWidth = -1.0f;
    private int mChildrenInterspace = 0;

    /**
     * Constructs a ScaleSelectedTransform bound to a certain LayoutState
     *
     * @param gridState  the GridState this ScaleSelectedTransform requires
     */
    private ScaleSelectedTransform(GridState gridState) {
        super(gridState);
        // Selected items grow to at most 133% of their size.
        mMaxVerticalScaleFactor = 1.33f;
    }

    /**
     * Constructs a default ScaleSelectedTransform with a default GridState
     */
    public ScaleSelectedTransform() {
        this(new GridState());
    }

    /**
     * Transformation will be applied through {@link #mLayoutState}, in the applied transform.
     */
    @Override
    public final void transformItemView(View view, float defaultDepth, float horizontalDepth, int parentWidth) {
        super.transformItemView(view, defaultDepth, horizontalDepth, parentWidth);

        // Closeness of this view: 1 at depth 0, falling to 0 at a depth magnitude of 1 or more;
        // depth -0.25 gives 0.75.
        float distanceToSelected = 1.0f - Math.min(Math.abs(horizontalDepth), 1.0f);

        // The larger of the two distances wins, so items scale only when both the parent and this
        // layout are near selection.
        float totalDistanceToSelectedView = 1.0f - Math.max(mParentState.mDistanceToSelected,
                mLayoutState.mDistanceToSelected);
        float scaleAmount = 0f + 1.0f * distanceToSelected * totalDistanceToSelectedView;

        float pivotHorizontal = 1f - distanceToSelected;
        float translationAmount = 0f + 1.0f * pivotHorizontal * totalDistanceToSelectedView;

        // Example: closeness 0.75 and total 1 give scaleAmount 0.75 and scale 1 + 0.33 * 0.75 =
        // 1.2475.
        float scale = 1 + (mMaxVerticalScaleFactor - 1) * scaleAmount;

        // Pivot at the left edge and vertical centre, so a view grows rightwards only.
        view.setPivotX(0);
        view.setPivotY(view.getHeight() / 2);

        view.setScaleX(scale);
        view.setScaleY(scale);


        // These widths persist between calls; views at negative depth use them, so they depend on
        // the views at depth 0 to 1 and -1 to 0 having been transformed first.
        if (horizontalDepth < 1 && horizontalDepth >= 0) {
            mFirstScaledItemWidth = view.getWidth() * (scale - 1);
        }

        if (horizontalDepth < 0 && horizontalDepth >= -1) {
            mSecondScaledItemWidth = view.getWidth() * (scale - 1);
        }

        float translationHorizontal;
        if (horizontalDepth > 0) {
            translationHorizontal = translationAmount * mChildrenInterspace;
        } else if (horizontalDepth < 0) {
            if (horizontalDepth >= -1) {
                translationHorizontal = mFirstScaledItemWidth - (translationAmount * mChildrenInterspace);
            } else {
                translationHorizontal = mFirstScaledItemWidth + mSecondScaledItemWidth
                        - translationAmount * mChildrenInterspace;
            }
        } else {
            // At depth exactly 0 the view is not shifted.
            translationHorizontal = 0;
        }

        view.setTranslationX(translationHorizontal);

        /* Raise the view by its scale amount */
        view.setZ(scaleAmount);

        // Simple means the view lies wholly inside its parent horizontally; the cast requires the
        // parent to be a View.
        boolean isLayoutSimple = ((View) view.getParent()).getRight() >= view.getRight()
                && ((View) view.getParent()).getLeft() <= view.getLeft();

        /*
         * Views sticking out of the parent fade with the collapse level of a collapsing parent grid.
         */
        if (!isLayoutSimple && mParentState instanceof GridState
                && ((GridState) mParentState).isCollapsible()
                && ((GridState) mParentState).mCollapsedLevel > 0 && !sameVicinity(
                ((GridState) mParentState).mCollapsedLevel)) {

            // A hardware layer is used only while the view is faded, and is dropped again at full
            // opacity.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Collapsed level 0.4 gives alpha 0.6.
            view.setAlpha(1 - ((GridState) mParentState).mCollapsedLevel);
        } else {
            view.setAlpha(1f);
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        if (!(view instanceof ShadowBorderHelper.IBorderedView) && view instanceof ShadowOverlayContainer) {
            ((ShadowOverlayContainer) view).getWrappedView();
        }
    }
}
