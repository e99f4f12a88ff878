/*
 * Stand-in for MagicIndicator's IPagerTitleView, written from this app's caller (HomePageAdapter).
 * A title of a CommonNavigator, told when its page is selected, deselected, left or entered.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
