/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter, written from this app's caller
 * (HomePageAdapter.IndicatorsAdapter). Supplies a CommonNavigator's titles and its indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * May return null: then no indicator is shown.
     */
    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Relative width of the title at index (every title alike by default). CommonNavigator here
     * lays each title out at its own width, so the weight is only kept for subclasses.
     */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
