/*
 * Stand-in for MagicIndicator's IPagerIndicator, written from this app's caller (HomePageAdapter).
 * The mark drawn under the titles of a CommonNavigator (a View that implements this), following
 * the pager's page events.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
