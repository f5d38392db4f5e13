/*
 * Pairs a focused-shadow View with a normal-shadow View in a nested holder.
 */
package com.amazon.tv.leanback.widget;

import android.view.View;

final class ShadowHelperJbmr2 {

    static final class ShadowImpl {

        View mFocusShadow;

        View mNormalShadow;
    }
}
