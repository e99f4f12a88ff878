/*
 * Shows a four-page swipeable introduction made of full-screen images, with a page indicator, and
 * moves on to the login screen when the user swipes past the last page. The adapter inflates one
 * layout per page. A page-change listener keeps the indicator in step and watches scroll states to
 * detect that final swipe.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.widget.PointWidget;

public class GuideActivity extends Activity {


    @BindView(R.id.guide_vp)
    ViewPager viewpager;

    @BindView(R.id.guide_point)
    PointWidget guidePoint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_activity_guide);
        ButterKnife.bind(this);
        // The page count comes from the adapter's image array, so pages and indicator positions
        // follow its order.
        MyAdapter adapter = new MyAdapter();
        viewpager.setAdapter(adapter);
        initlistener();
    }

    /**
     * page监听
     */
    private void initlistener() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            // Set false when a drag starts and back to true on settling or idle, so at idle it
            // tells whether the drag ended without any settling phase.
            Boolean misScrolled = true;

            @Override
            public void onPageSelected(int position) {
                // The indicator is moved only when a new page is selected, not while the finger is
                // still dragging.
                guidePoint.setSection(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        misScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        misScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Example: on the last page (index 3 of 4) the user drags further left.
                        // The pager cannot move, so the state goes from dragging straight to idle
                        // with misScrolled still false, and login starts. A swipe from index 2 to
                        // 3 passes through settling, so it does not jump.
                        if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1
                                && !misScrolled) {
                            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                            GuideActivity.this.finish();
                        }
                        // Reset so a later idle event without a fresh drag cannot trigger the
                        // jump.
                        misScrolled = true;
                        break;
                }

            }
        });
    }


    class MyAdapter extends PagerAdapter {

        int[] image = {
                R.drawable.img_lead1, R.drawable.img_lead2,
                R.drawable.img_lead3, R.drawable.img_lead4
        };

        @Override
        public int getCount() {
            return image.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout v = (RelativeLayout) View.inflate(GuideActivity.this, R.layout.guide_view_pager, null);
            ImageView iv = (ImageView) v.findViewById(R.id.guide_img);
            iv.setImageResource(image[position]);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }

    }

}
