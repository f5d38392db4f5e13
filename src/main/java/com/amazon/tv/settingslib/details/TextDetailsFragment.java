/*
 * Shows a block of text in a details pane. newInstance packs the text into the argument bundle,
 * onCreate reads it back into fields, and onCreateView sets it on the text view and registers a
 * one-shot layout listener. Once the view has a size, that listener measures the text at its
 * natural height and, if the text is taller than the view, shrinks the top margin of the enclosing
 * layout so more of the text fits.
 */
package com.amazon.tv.settingslib.details;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amazon.tv.settingslib.R;

public final class TextDetailsFragment extends Fragment {

    // static Strings for Bundle arguments
    private final static String DETAILS = "details";
    private final static String CONTENT_DESCRIPTION = "contentDescription";

    private String mDetails;
    private String mContentDescription;

    /**
     * The text goes into the arguments bundle rather than a constructor so it is still there when
     * the framework recreates the fragment.
     */
    public static TextDetailsFragment newInstance(final String details) {
        final TextDetailsFragment detailsFragment = new TextDetailsFragment();

        final Bundle bundle = new Bundle();
        bundle.putString(DETAILS, details);
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // Without arguments both fields stay null, and onCreateView then shows the layout with no
        // text and adds no listener.
        if (arguments != null) {
            mDetails = getArguments().getString(DETAILS);
            mContentDescription = getArguments().getString(CONTENT_DESCRIPTION);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.fragment_text_details, container, false);
        if (mDetails != null) {
            final TextView detailsTV = (TextView) view.findViewById(R.id.details_text);
            final FrameLayout detailsLayout = (FrameLayout) view.findViewById(R.id.details_layout);
            detailsTV.setText(mDetails);
            if (mContentDescription != null) {
                detailsTV.setContentDescription(mContentDescription);
            }

            // View sizes are zero until the first layout pass, so the margin adjustment waits for
            // the global layout callback.
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            // The callback can arrive after the fragment is detached, when
                            // getResources would throw; the listener is still removed below in
                            // that case.
                            if (isAdded()) {
                                // Measure the height of the text and, if it's greater than the view height,
                                // reduce the top margin by the overflow
                                final int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.AT_MOST);
                                // An UNSPECIFIED height lets the text report the full height it
                                // needs instead of being limited to the view.
                                final int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED);
                                detailsTV.measure(widthSpec, heightSpec);
                                final int height = view.getHeight();
                                // Despite its name, this holds the text's measured height,
                                // compared against the root view's height.
                                final int width = detailsTV.getMeasuredHeight();
                                if (width > height) {
                                    final Resources resources = getResources();
                                    // Example with a top margin of 40 and a left margin of 20
                                    // pixels: text 500 tall in a 480 view gives 40 - (20 + 20) =
                                    // 0. A 30-pixel overflow gives 40 - 50 = -10, which is clamped
                                    // to 0 below.
                                    int margin = resources.getDimensionPixelSize(R.dimen.sl_right_pane_text_top_margin)
                                            - (width - height + resources.getDimensionPixelSize(R.dimen.sl_right_pane_text_left_margin));
                                    if (margin < 0) {
                                        //The text box is larger than the allocated area, leave top margin at 0
                                        margin = 0;
                                    }
                                    final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) detailsLayout.getLayoutParams();
                                    // Left and right margins are reset to their dimension values
                                    // and the bottom margin to 0 along with the new top.
                                    params.setMargins(resources.getDimensionPixelSize(R.dimen.sl_right_pane_text_left_margin),
                                            margin,
                                            resources.getDimensionPixelSize(R.dimen.sl_right_pane_text_right_margin),
                                            0);
                                    detailsLayout.setLayoutParams(params);

                                }
                            }
                            // Removing the listener makes the adjustment run once; setLayoutParams
                            // requests another layout, which would otherwise call this callback
                            // again.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
        return view;
    }
}
