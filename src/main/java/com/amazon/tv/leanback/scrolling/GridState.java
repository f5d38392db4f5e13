package com.amazon.tv.leanback.scrolling;

/**
 * Layout state for a grid, adding a collapsible flag and collapse tracking to {@link LayoutState}.
 */
public class GridState extends LayoutState {

    /* Tag for detecting debugging operations from the GridState */
    private static final String TAG = "GridState";

    /* Tracks the summed cumulative offset of the rows. */
    float mCumulativeRowCatchup = 0.0f;

    /*
     * Whether this grid can collapse. False by default.
     */
    protected boolean mCollapsible = false;

    /**
     * Describes the collapsing level of the grid state.
     */
    float mCollapsedLevel = 0.0f;

    /**
     * Construct the default grid state.
     */
    private GridState(byte nothing) {
        // Starts at distance 1, the away-from-selection end that the leave animation in
        // LayoutTransform targets.
        super(1f);
        mCollapsedLevel = 0.0f;
    }

    /**
     * Returns the state of the {@link #mCollapsible} flag.
     *
     * @return whether or not the Layout State can collapse.
     */
    public final boolean isCollapsible() {
        return mCollapsible;
    }

    /**
     * Setter for the collapsible flag, in order to handle state changes
     *
     * @param collapsible the new collapsable flag value.
     */
    public final void setCollapsible(boolean collapsible) {
        // Only stores the flag; nothing reacts to the change here.
        mCollapsible = collapsible;
    }

    /**
     * Constructs a grid state with a distance to selected of 1.0f.
     */
    public GridState() {
        // The byte carries no value; it only selects the private constructor.
        this((byte) 0);
    }
}
