/*
 * Feeds a RecyclerView with one view per LayoutRow in mLayoutRows. It inflates one of three item
 * layouts by each row's view type, and during binding it fills in the title, description,
 * checkmark, switch text, icons and accessibility data. Each row holder registers itself as
 * refresh listener on its row's getters, and onRefreshView posts small Runnables to a main-looper
 * Handler so later value changes reach the views. A single key-press animator and a single focus
 * animator serve every row: the first fades a row on confirm keys and reports a click to the
 * Listener when the release fade ends, and the second toggles marquee scrolling and reports
 * focused rows. Sticky header text comes from each row's parent node.
 */
package com.amazon.tv.settingslib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.tv.settingslib.Layout.ContentNodeRefreshListener;
import com.amazon.tv.settingslib.Layout.Header;
import com.amazon.tv.settingslib.Layout.LayoutRow;
import com.amazon.tv.settingslib.Layout.Node;
import com.amazon.tv.settingslib.Layout.SelectionGroup;
import com.amazon.tv.settingslib.Layout.StringGetter;
import com.amazon.tv.settingslib.decoration.StickyHeaderAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;

final class SettingsLayoutAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
    /** Handler to post refresh of title, description and switch state on the UI thread */
    private final Handler mRefreshViewHandler = new Handler(Looper.getMainLooper());

    /**
     * Cleared by ActionOnFocusAnimator whenever a row gains focus.
     */
    boolean mNoAnimateMode = false;
    private boolean mFocusListenerEnabled = true;

    /**
     * View id written, as a decimal string, into every row's accessibility extras during node
     * initialization.
     */
    int mDetailsContainerViewId;

    /**
     * Holds the last header holder built by onCreateHeaderViewHolder; each call replaces it.
     */
    HeaderViewHolder mHeaderViewHolder;
    /**
     * Must be assigned before the RecyclerView asks for counts or view types, since getItemCount
     * and getItemViewType dereference it directly.
     */
    ArrayList<LayoutRow> mLayoutRows;

    private LayoutInflater mInflater;
    private Listener mListener;
    private final ActionOnKeyPressAnimator mActionOnKeyPressAnimator;
    private final ActionOnFocusAnimator mActionOnFocusAnimator;

    /**
     * When true, binding makes every non-static row unfocusable and half transparent, so D-pad
     * focus skips them; binding again with false restores focusability and full alpha.
     */
    boolean mNavigationDisabled = false;

    /**
     * Both animators are built once here and handed to every holder, so the key-press state inside
     * ActionOnKeyPressAnimator is one value shared by all rows.
     */
    public SettingsLayoutAdapter(SettingsLayoutAdapter.Listener listener,
                                 OnFocusListener onFocusListener) {
        mListener = listener;
        mActionOnKeyPressAnimator = new ActionOnKeyPressAnimator(listener);
        mActionOnFocusAnimator = new ActionOnFocusAnimator(onFocusListener);
    }

    @Override
    public final int getItemViewType(int position) {
        // The row's own type decides which layout onCreateViewHolder inflates; onBindViewHolder
        // later checks the holder's type against it again.
        return mLayoutRows.get(position).mViewType;
    }

    private static final DecelerateInterpolator ALPHA_DECEL = new DecelerateInterpolator(2.0f);

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder,
                                             int position) {
        HeaderViewHolder holder = (HeaderViewHolder) viewholder;
        // The header names the parent of the row's node, so all rows under one parent show the
        // same header text.
        Node parent = mLayoutRows.get(position).mNode.mParent;
        String headerTitle;

        if (parent instanceof Header) {
            Header headerParent = (Header) parent;

            // For Header parents, a non-null appearance header title overrides the node title;
            // null falls back to getTitle.
            headerTitle = headerParent.mAppearance.mHeaderTitle;
            if (headerTitle == null) {
                headerTitle = headerParent.getTitle();
            }
        } else {
            headerTitle = parent.getTitle();
        }

        holder.header.setText(headerTitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is cached on first use and reused afterwards, including by
        // onCreateHeaderViewHolder, which relies on this method having run at least once.
        if (mInflater == null) {
            mInflater = ((LayoutInflater) parent.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE));
        }
        View v = null;

        switch (viewType) {
            // Types 0 and 3 share the action layout; during binding, type 3 shows switch text
            // instead of a checkmark and description.
            case 0:
            case 3:
                v = mInflater.inflate(R.layout.lb_dialog_action_list_item, parent, false);
                break;
            case 1:
                v = mInflater.inflate(R.layout.lb_dialog_static_list_item, parent, false);
                break;
            case 2:
                v = mInflater.inflate(R.layout.lb_dialog_walloftext_list_item, parent, false);
                break;
            default:
                throw new IllegalStateException("View type not found: " + viewType);
        }

        // Stores the parent ViewGroup on the item view under the layout id as key, separate from
        // the action_title key that holds the holder.
        v.setTag(R.layout.lb_dialog_action_list_item, parent);

        LayoutRowViewHolder holder = new LayoutRowViewHolder(v, mActionOnKeyPressAnimator,
            mActionOnFocusAnimator);
        holder.mViewType = viewType;
        holder.mTitle = (TextView) holder.itemView.findViewById(R.id.action_title);
        // Only type 0 holders get a description view; for other types mDescription stays null and
        // binding never touches it.
        if (holder.mViewType == 0) {
            holder.mDescription = (TextView) holder.itemView.findViewById(R.id.action_description);
        }

        // A lookup returns null when a layout lacks the id, which is why later code null-checks
        // mCheckmarkView, mIndicatorView and mContent before use.
        holder.mCheckmarkView = (ImageView) holder.itemView.findViewById(R.id.action_checkmark);
        holder.mNoCheckmarkView = holder.itemView.findViewById(R.id.action_no_checkmark);
        holder.mIndicatorView = (ImageView) holder.itemView.findViewById(R.id.action_icon);
        holder.mRightIcon = (ImageView) holder.itemView.findViewById(R.id.right_icon);
        holder.mContent = holder.itemView.findViewById(R.id.action_content);
        holder.mSwitchView = (TextView) holder.itemView.findViewById(R.id.action_switch);

        // The key and focus listeners read the holder back through this tag to reach the currently
        // bound LayoutRow.
        holder.itemView.setTag(R.id.action_title, holder);
        holder.itemView.setOnKeyListener(holder.mActionOnKeyPressAnimator);
        holder.itemView.setOnFocusChangeListener(holder.mActionOnFocusAnimator);

        if (holder.mViewType == 1) {
            // This is a virtual action and we don't want to register it with AccessibilityService
            holder.itemView.setTag(Integer.MAX_VALUE, new Object());
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder vholder, int position) {
        final LayoutRowViewHolder holder = (LayoutRowViewHolder) vholder;

        // Positions at or beyond the list size are ignored, leaving the view as it was.
        if (position < mLayoutRows.size()) {
            final LayoutRow row = mLayoutRows.get(position);

            // Static rows (type 1) keep their focusability and alpha regardless of
            // mNavigationDisabled.
            if (holder.mViewType != 1) {
                if (mNavigationDisabled) {
                    holder.itemView.setFocusable(false);
                    holder.itemView.setAlpha(0.5f);
                } else {
                    holder.itemView.setFocusable(true);
                    holder.itemView.setAlpha(1);
                }
            }

            holder.mLayoutRow = row;

            // A holder's type is fixed at creation, so a row whose type no longer matches fails
            // here rather than binding into the wrong layout.
            if (holder.mViewType != row.mViewType) {
                throw new InvalidParameterException("view type does not match");
            }

            if (holder.mViewType == 0) {
                StringGetter description = row.mDescription;
                StringGetter headlineGetter = row.mTitleGetter;

                if (description != null) {
                    // Each bind creates a fresh Runnable that caches the text last pushed to the
                    // view; onRefreshView compares new values against it to skip unchanged text.
                    holder.mRefreshDescription = holder.new RefreshDescription();
                    final String descriptionText = description.get();
                    final String accessibilityPronunciation = row.mDescAccessibilityPronunciation;

                    if (accessibilityPronunciation != null) {
                        // The pronunciation is added to the node's extras under a fixed key each
                        // time accessibility builds node info for the description.
                        holder.mDescription.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                            @Override
                            public void onInitializeAccessibilityNodeInfo(View host,
                                    AccessibilityNodeInfo info) {
                                super.onInitializeAccessibilityNodeInfo(host, info);
                                Bundle extras = info.getExtras();
                                extras.putString("com.lab126.fireos.type", accessibilityPronunciation);
                            }
                        });
                    }

                    holder.mDescription.setText(descriptionText);
                    holder.mRefreshDescription.mDescriptionText = descriptionText;
                    holder.mDescription.setVisibility(View.VISIBLE);
                    // Registers the holder so description changes reach onRefreshView;
                    // onViewRecycled removes this link again.
                    description.mListener = holder;
                } else {
                    holder.mDescription.setVisibility(View.GONE);
                }

                if (headlineGetter != null) {
                    holder.mRefreshTitle = holder.new RefreshTitle();
                    final String title = headlineGetter.get();

                    // The dynamic title is cached in mRefreshTitle so onRefreshView can detect
                    // when the getter's value changes.
                    holder.mTitle.setText(title);
                    holder.mRefreshTitle.mTitleText = title;
                    headlineGetter.mListener = holder;
                }
            } else if (holder.mViewType == 3) {
                // Switch rows show on or off text from mChecked; mRefreshSwitch is created here
                // because onRefreshView reuses it for later posts.
                holder.mSwitchView.setVisibility(View.VISIBLE);
                holder.mSwitchView.setText(row.mChecked.get() ? R.string.switch_on : R.string.switch_off);
                holder.mRefreshSwitch = holder.new RefreshSwitch();
            }

            final String titlePronunciation = row.mTitleAccessibilityPronunciation;
            if (titlePronunciation != null) {
                holder.mTitle.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                    @Override
                    public void onInitializeAccessibilityNodeInfo(View host,
                            AccessibilityNodeInfo info) {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        Bundle extras = info.getExtras();
                        extras.putString("com.lab126.fireos.type", titlePronunciation);
                    }
                });
            } else {
                // Clearing the delegate and content description matters because holders are
                // recycled and would otherwise keep the previous row's values.
                holder.mTitle.setAccessibilityDelegate(null);
            }
            final String actionDesc = row.mAccessibilityDescription;
            if (actionDesc != null) {
                holder.mTitle.setContentDescription(actionDesc);
            } else {
                holder.mTitle.setContentDescription(null);
            }

            holder.mTitle.setText(row.mTitle);

            // Example: with mEnabled false and mShouldSwitchColor true, the title looks disabled;
            // with mShouldSwitchColor false, the title still looks enabled, although key presses
            // are refused either way.
            row.mEnabled.setListener(holder);
            holder.mTitle
                    .setEnabled(row.mEnabled.get() || !holder.mLayoutRow.mShouldSwitchColor);

            // Type 3 skips the checkmark because its switch text already shows the checked state.
            // Unchecked rows show the no-checkmark view only when the node is a SelectionGroup.
            if (holder.mCheckmarkView != null
                    && holder.mViewType != 3) {
                if (row.mChecked.get()) {
                    holder.mCheckmarkView.setVisibility(View.VISIBLE);
                    holder.mNoCheckmarkView.setVisibility(View.GONE);
                } else {
                    holder.mCheckmarkView.setVisibility(View.GONE);

                    if (row.mNode instanceof SelectionGroup) {
                        holder.mNoCheckmarkView.setVisibility(View.VISIBLE);
                    } else {
                        holder.mNoCheckmarkView.setVisibility(View.GONE);
                    }
                }
            }
            // The holder is registered for checked changes for every type, but onRefreshView only
            // acts on types 0 and 3.
            row.mChecked.setListener(holder);

            // Only rows using the action layout have a right icon view to fill.
            if (holder.mViewType == 0
                    || holder.mViewType == 3) {
                Drawable rightIcon = row.mRightIcon;

                if (rightIcon != null) {
                    holder.mRightIcon.setImageDrawable(rightIcon);
                    holder.mRightIcon.setVisibility(View.VISIBLE);

                    final String rightIconDesc = row.mRightIconContentDescription;
                    if (rightIconDesc != null) {
                        holder.mRightIcon.setContentDescription(rightIconDesc);
                    }
                } else {
                    holder.mRightIcon.setVisibility(View.GONE);
                }
            }

            if (holder.mContent != null) {
                ViewGroup.LayoutParams lp = holder.mContent.getLayoutParams();

                // The text column takes lb_action_text_width when a left icon is shown and the
                // no-icon width otherwise; setIndicator also sets the icon view's visibility.
                if (holder.mIndicatorView != null
                        && holder.setIndicator(holder.mIndicatorView, row)) {
                    lp.width = holder.itemView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.lb_action_text_width);
                } else {
                    lp.width = holder.itemView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.lb_action_text_width_no_icon);
                }
                holder.mContent.setLayoutParams(lp);
            }

            // A new delegate per bind captures this bind's position. obtain(position, 1, 0, 1,
            // false) places the row at row index position, spanning one row in column 0, not
            // marked as a heading.
            holder.itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host,
                        AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    info.getExtras().putString("com.amazon.accessibility.describedBy",
                        Integer.toString(mDetailsContainerViewId));

                    // Index of this row for the accessibility collection info
                    info.setCollectionItemInfo(
                        AccessibilityNodeInfo.CollectionItemInfo.obtain(position, 1, 0, 1, false));
                }
            });

            // Resets marquee and selected state, since a recycled view may still carry them from a
            // row that had focus when it was last bound.
            mActionOnFocusAnimator.changeFocus(holder.itemView, false);
        }
    }

    @Override
    public final int getItemCount() {
        return mLayoutRows.size();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewholder) {
        // Detaches the description getter from this holder so it stops sending refreshes to a view
        // that may now show another row.
        LayoutRowViewHolder holder = (LayoutRowViewHolder) viewholder;

        if (holder.mLayoutRow != null) {
            if (holder.mLayoutRow.mDescription != null) {
                holder.mLayoutRow.mDescription.mListener = null;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Uses the inflater cached by onCreateViewHolder.
        final View headerView = mInflater.inflate(R.layout.sticky_header, parent, false);

        mHeaderViewHolder = new HeaderViewHolder(headerView);

        return mHeaderViewHolder;
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            header = (TextView) headerView;
        }
    }

    /**
     * Holder that also serves as refresh listener for its row's getters. The three Runnable fields
     * are created during binding and reused, so a new refresh replaces a pending post instead of
     * stacking another one.
     */
    final class LayoutRowViewHolder extends RecyclerView.ViewHolder implements ContentNodeRefreshListener {
        public LayoutRow mLayoutRow;
        public int mViewType;
        TextView mTitle;
        ImageView mIndicatorView;
        ImageView mCheckmarkView;
        View mNoCheckmarkView;
        TextView mDescription = null;
        View mContent;
        TextView mSwitchView;
        ImageView mRightIcon;

        RefreshTitle mRefreshTitle;
        RefreshDescription mRefreshDescription;
        RefreshSwitch mRefreshSwitch;

        final ActionOnKeyPressAnimator mActionOnKeyPressAnimator;
        final ActionOnFocusAnimator mActionOnFocusAnimator;

        public LayoutRowViewHolder(View v,
                                   ActionOnKeyPressAnimator actionOnKeyPressAnimator,
                                   ActionOnFocusAnimator actionOnFocusAnimator) {
            super(v);

            mActionOnKeyPressAnimator = actionOnKeyPressAnimator;
            mActionOnFocusAnimator = actionOnFocusAnimator;
        }

        @Override
        public final void onRefreshView() {
            // For type 0, the enabled state is applied at once while text changes are posted.
            // Because removeCallbacks runs before post, several changes before the Handler runs
            // collapse into one setText with the newest value. Example: cached description "A",
            // getter now returns "B"; the cache becomes "B" and a single post sets "B".
            if (mViewType == 0) {
                StringGetter description = mLayoutRow.mDescription;
                StringGetter headlineGetter = mLayoutRow.mTitleGetter;
                boolean enabled = mLayoutRow.mEnabled.get() || !mLayoutRow.mShouldSwitchColor;

                mTitle.setEnabled(enabled);

                if (description != null) {
                    String desc = description.get();
                    if (!TextUtils.equals(mRefreshDescription.mDescriptionText, desc)) {
                        mRefreshDescription.mDescriptionText = desc;

                        mRefreshViewHandler.removeCallbacks(mRefreshDescription);
                        mRefreshViewHandler.post(mRefreshDescription);
                    }
                }

                if (headlineGetter != null) {
                    String headline = headlineGetter.get();

                    if (!TextUtils.equals(mRefreshTitle.mTitleText, headline)) {
                        mRefreshTitle.mTitleText = headline;

                        mRefreshViewHandler.removeCallbacks(mRefreshTitle);
                        mRefreshViewHandler.post(mRefreshTitle);
                    }
                }
            } else if (mViewType == 3) {
                // Switch rows repost without comparing values, so the text is rewritten even when
                // the checked state did not change.
                mRefreshSwitch.switchState = mLayoutRow.mChecked.get();
                boolean enabled = mLayoutRow.mEnabled.get() || !mLayoutRow.mShouldSwitchColor;
                mTitle.setEnabled(enabled);
                mSwitchView.setEnabled(enabled);

                mRefreshViewHandler.removeCallbacks(mRefreshSwitch);
                mRefreshViewHandler.post(mRefreshSwitch);
            }
        }

        /**
         * Runs on the main looper and writes whatever text was cached last, not the text at the
         * moment of posting.
         */
        final class RefreshTitle implements Runnable {
            public String mTitleText;

            @Override
            public final void run() {
                mTitle.setText(mTitleText);
            }
        }

        final class RefreshDescription implements Runnable {
            public String mDescriptionText;

            @Override
            public final void run() {
                mDescription.setText(mDescriptionText);
            }
        }

        final class RefreshSwitch implements Runnable {
            public boolean switchState;

            @Override
            public final void run() {
                mSwitchView.setText(switchState ? R.string.switch_on : R.string.switch_off);
            }
        }

        /**
         * Returns whether an icon is shown; onBindViewHolder uses the result to choose the text
         * column width.
         */
        boolean setIndicator(ImageView image, LayoutRow row) {
            Drawable icon = row.mIcon;

            if (icon != null) {
                image.setImageDrawable(icon);
                image.setVisibility(View.VISIBLE);

                return true;
            }

            image.setVisibility(View.GONE);

            return false;
        }
    }

    /**
     * Handles confirm keys for all rows. mKeyPressed pairs each down with the next up, so repeated
     * downs while a key is held do not restart the fade.
     */
    final class ActionOnKeyPressAnimator implements View.OnKeyListener {
        private boolean mKeyPressed = false;
        private Listener mListener;

        public ActionOnKeyPressAnimator(Listener listener) {
            mListener = listener;
        }

        @Override
        public final boolean onKey(View view, int keyCode, KeyEvent event) {
            if (view == null) {
                return false;
            }

            // The holder comes from the action_title tag set in onCreateViewHolder.
            LayoutRowViewHolder holder = (LayoutRowViewHolder) view.getTag(R.id.action_title);
            LayoutRow layoutRow = holder.mLayoutRow;
            boolean canPress = false;

            // Only D-pad center, Enter, numpad Enter and gamepad X and Y count as presses; any
            // other key returns false untouched.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_BUTTON_X:
                case KeyEvent.KEYCODE_BUTTON_Y:
                    canPress = true;
                    break;
            }

            if (!canPress) {
                return false;
            }

            // Disabled rows refuse the press. The invalid sound plays only on the down event, and
            // only when the row asks for it and the view allows sound effects.
            if (!layoutRow.mEnabled.get()) {
                if (view.isSoundEffectsEnabled()) {
                    int action = event.getAction();

                    if (action == KeyEvent.ACTION_DOWN && layoutRow.mShouldPlayKeyPressInvalidSound) {
                        playSound(view.getContext(), AudioManager.FX_KEYPRESS_INVALID);
                    }
                }

                return false;
            }

            // Example: ACTION_DOWN sets mKeyPressed and fades alpha from 1 to 0.2; further downs
            // from a held key are ignored; ACTION_UP clears the flag and fades from 0.2 back to 1,
            // and the end of that fade reports the click.
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if (!mKeyPressed) {
                        mKeyPressed = true;

                        if (view.isSoundEffectsEnabled()) {
                            playSound(view.getContext(), AudioManager.FX_KEY_CLICK);
                        }

                        prepareAndAnimateView(view, 1f, 0.2f, mKeyPressed);
                    }
                    break;
                case KeyEvent.ACTION_UP:
                    if (mKeyPressed) {
                        mKeyPressed = false;
                        prepareAndAnimateView(view, 0.2f, 1f, mKeyPressed);
                    }
                    break;
            }
            // Returning false even after handling leaves the event to the view's other handlers.
            return false;
        }

        private void playSound(Context context, int soundId) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            am.playSoundEffect(soundId);
        }

        private void prepareAndAnimateView(final View view, float from, float to,
                                           final boolean pressed) {
            if (view == null) {
                return;
            }

            // A view with no window token is detached; returning here skips the fade and, for a
            // release, the click report as well.
            if (view.getWindowToken() == null) {
                return;
            }

            LayoutRowViewHolder holder = (LayoutRowViewHolder) view.getTag(R.id.action_title);
            final LayoutRow layoutRow = holder.mLayoutRow;

            view.setAlpha(from);
            // A software layer is used for the fade and removed by the end listener.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.buildLayer();
            view.animate().alpha(to).setDuration(100).setStartDelay(0);
            // pressed is captured at call time, so only the release fade (pressed false) calls
            // onRowClicked, passing the row that was bound when the animation started.
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);

                    if (!pressed) {
                        if (mListener != null) {
                            mListener.onRowClicked(layoutRow);
                        }
                    }
                }
            });
            view.animate().start();
        }
    }

    final class ActionOnFocusAnimator implements View.OnFocusChangeListener {
        private OnFocusListener mOnFocusListener;
        View mSelectedView;

        ActionOnFocusAnimator(OnFocusListener focusChangeListener) {
            mOnFocusListener = focusChangeListener;
        }

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            // Gaining focus records the view, ends no-animate mode, starts the marquee and, if a
            // listener is set, reports the focused row.
            if (hasFocus) {
                mSelectedView = view;

                if (mNoAnimateMode) {
                    mNoAnimateMode = false;
                }

                changeFocus(view, hasFocus);

                if (mOnFocusListener != null && mFocusListenerEnabled) {
                    LayoutRowViewHolder holder =
                        (LayoutRowViewHolder) view.getTag(R.id.action_title);

                    mOnFocusListener.onActionFocused(holder.mLayoutRow);
                }
            } else {
                // The remembered view is cleared only when the view losing focus is the one
                // recorded, so a late focus loss from an older view cannot erase a newer
                // selection.
                if (mSelectedView == view) {
                    mSelectedView = null;
                }

                changeFocus(view, hasFocus);
            }
        }

        /**
         * Marquee text scrolls only while its TextView is selected, so ellipsize and selected
         * state are switched together; when focus is lost, ellipsizing is turned off.
         */
        void changeFocus(View view, boolean hasFocus) {
            if (view == null) {
                return;
            }

            TextView titleView = (TextView) view.findViewById(R.id.action_title);

            if (titleView != null) {
                titleView.setEllipsize(hasFocus ? TextUtils.TruncateAt.MARQUEE : null);
                titleView.setSelected(hasFocus);
            }
            TextView descView = (TextView) view.findViewById(R.id.action_description);
            if (descView != null) {
                descView.setEllipsize(hasFocus ? TextUtils.TruncateAt.MARQUEE : null);
                descView.setSelected(hasFocus);
            }
        }
    }

    /**
     * Receives the row whose view has just gained focus.
     */
    public interface OnFocusListener {
        void onActionFocused(LayoutRow row);
    }

    /**
     * Receives the row once its release fade has finished.
     */
    public interface Listener {
        void onRowClicked(LayoutRow row);
    }

}
