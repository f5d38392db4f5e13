package com.amazon.tv.settingslib;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.tv.settingslib.Layout.Header;
import com.amazon.tv.settingslib.Layout.LayoutGetter;
import com.amazon.tv.settingslib.Layout.LayoutRow;
import com.amazon.tv.settingslib.Layout.LayoutTreeNode;
import com.amazon.tv.settingslib.Layout.Node;
import com.amazon.tv.settingslib.details.NoOpDetailsFragment;

import java.util.ArrayList;

/**
 * Two-pane settings screen: the left pane shows a title and an icon, the right pane the rows of
 * createLayout()'s tree, and the details pane the details of the selected row.
 */
public abstract class SettingsLayoutActivity extends Activity {

    private Layout mLayout;
    private final ArrayList<LayoutRow> mRows = new ArrayList<>();
    private int mSelectedPosition;

    private SettingsLayoutAdapter mAdapter;
    private RecyclerView mList;
    private ViewGroup mStickyHeaderContainer;
    private RecyclerView.ViewHolder mStickyHeaderHolder;

    /** Builds the tree to show; called once from onCreate. */
    public abstract Layout createLayout();

    /**
     * Called when a switch row is clicked, before its state changes. The subclass changes the
     * state and refreshes the switch's getter.
     */
    public void onSwitchClicked(Layout.Switch aSwitch) {
    }

    private final Layout.LayoutNodeRefreshListener mLayoutListener =
            new Layout.LayoutNodeRefreshListener() {
        @Override
        public void onRefreshView() {
            refreshRows();
        }

        @Override
        public Node getSelectedNode() {
            return mRows.isEmpty() ? null : mRows.get(mSelectedPosition).mNode;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);
        mStickyHeaderContainer = findViewById(R.id.sticky_header_container);
        // Made in code: inflated from XML, RecyclerView reads its styleable from a library R
        // that is not generated here.
        mList = new RecyclerView(this);
        mList.setId(R.id.settings_list);
        ((ViewGroup) findViewById(R.id.settings_list_container)).addView(mList,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mAdapter = new SettingsLayoutAdapter(
                new SettingsLayoutAdapter.Listener() {
                    @Override
                    public void onRowClicked(LayoutRow row) {
                        if (row.mNode instanceof Layout.Switch) {
                            onSwitchClicked((Layout.Switch) row.mNode);
                        }
                    }
                },
                new SettingsLayoutAdapter.OnFocusListener() {
                    @Override
                    public void onActionFocused(LayoutRow row) {
                        mSelectedPosition = mRows.indexOf(row);
                        refreshDetailsPane();
                    }
                });
        mAdapter.mDetailsContainerViewId = R.id.details_container;
        mAdapter.mLayoutRows = mRows;
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);
        // Also called after a layout that changes the rows on screen.
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                bindStickyHeader();
            }
        });

        mLayout = createLayout();
        for (LayoutTreeNode node : mLayout.mChildren) {
            if (node instanceof Header) {
                setLeftPaneTitle(((Header) node).getTitle());
                setIcon(((Header) node).mAppearance.mIcon);
                break;
            }
        }
        refreshRows();
    }

    public void setLeftPaneTitle(String title) {
        ((TextView) findViewById(R.id.left_pane_title)).setText(title);
    }

    public void setIcon(Drawable icon) {
        ((ImageView) findViewById(R.id.left_pane_icon)).setImageDrawable(icon);
    }

    /** Shows the details of the selected row again, e.g. after its state changed. */
    public void refreshDetailsPane() {
        Fragment fragment = null;
        if (!mRows.isEmpty()) {
            Node node = mRows.get(mSelectedPosition).mNode;
            if (node.mDetailsProvider != null) {
                fragment = node.mDetailsProvider.createFragment(node, mSelectedPosition);
            }
        }
        if (fragment == null) {
            fragment = new NoOpDetailsFragment();
        }
        // The pane is rebuilt from the rows, so nothing is lost when the state was saved.
        getFragmentManager().beginTransaction()
                .replace(R.id.details_container, fragment)
                .commitAllowingStateLoss();
    }

    /** Flattens the tree into rows again and redraws them. */
    private void refreshRows() {
        mRows.clear();
        addRows(mLayout.mChildren, null);
        mSelectedPosition = Math.max(0, Math.min(mSelectedPosition, mRows.size() - 1));
        mAdapter.notifyDataSetChanged();
        refreshDetailsPane();
    }

    /** A header's children and a getter's rows take the header as their parent. */
    private void addRows(ArrayList<LayoutTreeNode> nodes, Node parent) {
        for (LayoutTreeNode node : nodes) {
            node.mParent = parent;
            if (node instanceof LayoutGetter) {
                LayoutGetter getter = (LayoutGetter) node;
                getter.mListener = mLayoutListener;
                addRows(getter.get().mChildren, parent);
            } else if (node instanceof Header) {
                addRows(((Header) node).mChildren, (Header) node);
            } else {
                mRows.add(new LayoutRow((Node) node));
            }
        }
    }

    /** The sticky header above the list shows the title of the first shown row's parent. */
    private void bindStickyHeader() {
        View first = mList.getChildAt(0);
        int position = first == null ? RecyclerView.NO_POSITION : mList.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mStickyHeaderHolder == null) {
            mStickyHeaderHolder = mAdapter.onCreateHeaderViewHolder(mStickyHeaderContainer);
            mStickyHeaderContainer.addView(mStickyHeaderHolder.itemView);
        }
        mAdapter.onBindHeaderViewHolder(mStickyHeaderHolder, position);
    }
}
