package com.amazon.tv.leanback.scrolling;

/**
 * Defines a layout transform over a {@link GridState} that can be made collapsible.
 */
public class CollapsibleTransform extends LayoutTransform<GridState> {
    /**
     * Construct the new collapsible layout transform
     *
     * @param mLayoutState The corresponding layout state
     */
    public CollapsibleTransform(GridState mLayoutState) {
        super(mLayoutState);
    }

    /**
     * Set the layout state to be collapsible.  Do nothing else!
     *
     * @param collapsible True if this layout state is collapsible - otherwise, it isn't for the transformation.
     */
    public final void setCollapsible(boolean collapsible) {
        // Writes straight into the GridState, so every holder of that state sees the change.
        mLayoutState.setCollapsible(collapsible);
    }

    /**
     * Resets the cumulative row catchup of the layout state.
     */
    @Override
    public final void init() {
        // Only the catchup is reset; the collapsible flag and collapsed level keep their values.
        mLayoutState.mCumulativeRowCatchup = 0;
    }
}
