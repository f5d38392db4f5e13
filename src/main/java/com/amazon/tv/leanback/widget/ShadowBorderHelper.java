/*
 * Holds static drawing settings for bordered views: a border color, scale and click-translation
 * factors, fixed margins, and one shared Paint with two shared Rects. Nothing here reads these
 * values, and the nested interface declares no members.
 */
package com.amazon.tv.leanback.widget;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public final class ShadowBorderHelper {
    /**
     * Alpha is 0, so this white border draws fully transparent.
     */
    private static final int BORDER_COLOR = Color.argb(0, 255, 255, 255);
    private static float mTargetScaleDown = 0.1f;
    private static float mBorderClickTranslation = 0.75f;
    // Margins are at least as large as the focused shadow size (7.5)
    private static final int LEFT_MARGIN = Math.max(114, (int) Math.ceil(7.5));
    /**
     * Math.ceil(7.5) gives 8, so each margin keeps its larger literal, for example 63 here.
     */
    private static final int TOP_MARGIN = Math.max(63, (int) Math.ceil(7.5));
    private static final int BOTTOM_MARGIN = Math.max(63, (int) Math.ceil(7.5));
    private static final int RIGHT_MARGIN = Math.max(52, (int) Math.ceil(7.5));
    private static final Paint sBorderPaint = new Paint();
    private static final Rect sShadowRect = new Rect();
    private static final Rect sBorderRect = new Rect();
    public static float mStartingScale = 1.0f;

    public interface IBorderedView {
    }
}
