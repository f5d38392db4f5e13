package com.amazon.tv.settingslib;

import android.app.Fragment;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.amazon.tv.settingslib.details.TextDetailsFragment;

import java.util.ArrayList;

/**
 * The tree a SettingsLayoutActivity shows: headers hold rows, and getters supply rows and values
 * that are read again when refreshView is called.
 */
public class Layout {

    /** Reads false, e.g. to show a row disabled. */
    public static final BooleanGetter FALSE_GETTER = new BooleanGetter() {
        @Override
        public boolean get() {
            return false;
        }
    };

    static final BooleanGetter TRUE_GETTER = new BooleanGetter() {
        @Override
        public boolean get() {
            return true;
        }
    };

    public final ArrayList<LayoutTreeNode> mChildren = new ArrayList<>();

    /** The byte argument carries no meaning. */
    public Layout(byte unused) {
    }

    public void add(LayoutTreeNode node) {
        mChildren.add(node);
    }

    /** Told when a value it shows has changed. */
    public interface ContentNodeRefreshListener {
        void onRefreshView();
    }

    /** Told when a LayoutGetter's rows have changed; also knows the row selected on screen. */
    interface LayoutNodeRefreshListener extends ContentNodeRefreshListener {
        Node getSelectedNode();
    }

    /** Makes the fragment shown in the details pane while a row is selected. */
    public interface DetailsProvider {
        Fragment createFragment(LayoutTreeNode node, int position);
    }

    public abstract static class BooleanGetter {
        private ContentNodeRefreshListener mListener;

        public abstract boolean get();

        public void setListener(ContentNodeRefreshListener listener) {
            mListener = listener;
        }

        /** Redraws the row that shows this value. */
        public void refreshView() {
            if (mListener != null) {
                mListener.onRefreshView();
            }
        }
    }

    public abstract static class StringGetter {
        public ContentNodeRefreshListener mListener;

        public abstract String get();
    }

    public static class LayoutTreeNode {
        public Node mParent;
    }

    /** Supplies rows in place of itself, built again on every refreshView. */
    public abstract static class LayoutGetter extends LayoutTreeNode {
        LayoutNodeRefreshListener mListener;

        public abstract Layout get();

        public void refreshView() {
            if (mListener != null) {
                mListener.onRefreshView();
            }
        }

        /** The node of the row selected on screen, or null before the getter is shown. */
        public Node getSelectedNode() {
            return mListener == null ? null : mListener.getSelectedNode();
        }
    }

    public static class Appearance {
        public String mTitle;
        /** Shown above the rows of a header instead of its title. */
        public String mHeaderTitle;
        public Drawable mIcon;
        public BooleanGetter mEnabled = TRUE_GETTER;
    }

    public static class Node extends LayoutTreeNode {
        public final Appearance mAppearance = new Appearance();
        DetailsProvider mDetailsProvider;

        public String getTitle() {
            return mAppearance.mTitle;
        }
    }

    /** A group of rows; its title and icon fill the left pane. */
    public static class Header extends Node {
        public final ArrayList<LayoutTreeNode> mChildren = new ArrayList<>();

        public Header add(LayoutTreeNode child) {
            child.mParent = this;
            mChildren.add(child);
            return this;
        }

        public static class Builder extends NodeBuilder {
            public final Header mHeader;

            public Builder(Resources res) {
                super(res, new Header());
                mHeader = (Header) mNode;
            }

            public Builder headerTitle$58e58522() {
                mHeader.mAppearance.mHeaderTitle = mRes.getString(R.string.linked_apps_header_title);
                return this;
            }

            public Builder icon$58e58522() {
                mHeader.mAppearance.mIcon = mRes.getDrawable(R.drawable.default_profile_icon, null);
                return this;
            }
        }
    }

    /** A row showing On or Off; clicking it calls SettingsLayoutActivity.onSwitchClicked. */
    public static class Switch extends Node {
        private final int mId;
        BooleanGetter mSwitchState = FALSE_GETTER;

        Switch(int id) {
            mId = id;
        }

        public int getId() {
            return mId;
        }

        public boolean getSwitchState() {
            return mSwitchState.get();
        }

        public static class Builder extends NodeBuilder {
            public final Switch mSwitch;

            public Builder(Resources res, int id) {
                super(res, new Switch(id));
                mSwitch = (Switch) mNode;
            }

            public Builder title$2e2263f2(String title) {
                mSwitch.mAppearance.mTitle = title;
                return this;
            }

            public Builder title$144d4f9f$60550de9() {
                return title$2e2263f2(mRes.getString(R.string.allow_profile_linking));
            }

            public Builder switchState(BooleanGetter switchState) {
                mSwitch.mSwitchState = switchState;
                return this;
            }
        }
    }

    /** A row that only shows its title. */
    public static class Status extends Node {

        public static class Builder extends NodeBuilder {
            public final Status mStatus;

            public Builder(Resources res) {
                super(res, new Status());
                mStatus = (Status) mNode;
            }
        }
    }

    /** Choices of which one is checked; unchecked, it shows an empty check mark. */
    public static class SelectionGroup extends Node {
    }

    public abstract static class NodeBuilder {
        final Resources mRes;
        final Node mNode;

        NodeBuilder(Resources res, Node node) {
            mRes = res;
            mNode = node;
        }

        public NodeBuilder detailsPane(DetailsProvider detailsProvider) {
            mNode.mDetailsProvider = detailsProvider;
            return this;
        }

        /** Shows the text in the details pane. */
        public NodeBuilder detailsPane(final String text) {
            return detailsPane(new DetailsProvider() {
                @Override
                public Fragment createFragment(LayoutTreeNode node, int position) {
                    return TextDetailsFragment.newInstance(text);
                }
            });
        }

        /** Shows what profile linking is in the details pane. */
        public NodeBuilder detailsPane$a06b872() {
            return detailsPane(mRes.getString(R.string.profile_linking_details));
        }
    }

    /** One row on screen, as SettingsLayoutAdapter binds it. */
    public static final class LayoutRow {
        public final Node mNode;
        /** 3 for a switch, 0 for any other row. */
        public final int mViewType;
        public final String mTitle;
        public final Drawable mIcon;
        public final BooleanGetter mChecked;
        public final BooleanGetter mEnabled;
        /** A disabled row shows its title greyed out. */
        public boolean mShouldSwitchColor = true;
        public boolean mShouldPlayKeyPressInvalidSound;
        public StringGetter mTitleGetter;
        public StringGetter mDescription;
        public String mTitleAccessibilityPronunciation;
        public String mDescAccessibilityPronunciation;
        public String mAccessibilityDescription;
        public Drawable mRightIcon;
        public String mRightIconContentDescription;

        LayoutRow(Node node) {
            mNode = node;
            mTitle = node.getTitle();
            mIcon = node.mAppearance.mIcon;
            mEnabled = node.mAppearance.mEnabled;
            if (node instanceof Switch) {
                mViewType = 3;
                mChecked = ((Switch) node).mSwitchState;
            } else {
                mViewType = 0;
                mChecked = FALSE_GETTER;
            }
        }
    }
}
