/*
 * Builds a centered horizontal row of four indicator images, one drawn with the highlighted image
 * and the rest with the plain one. setSection moves the highlight to a given index.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.utils.DisplayUtil;

public class PointWidget extends LinearLayout {

    private   int count = 4;
    /**
     * Index 0 is the plain image and index 1 the highlighted one.
     */
    private int[] imgResId = {R.drawable.img_lead_circular,R.drawable.img_lead_oblong};

    public PointWidget(Context context) {
        super(context);
    }

    public PointWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init( context);
    }

    private void init( Context context) {
         // Called from the attribute constructor. The first dot starts highlighted, and each dot
         // is at least 20dp wide.
         for(int i = 0 ; i < count ; i ++)
         {
             ImageView iv = new ImageView(getContext());
             iv.setMinimumWidth(DisplayUtil.dip2px(context, 20));
             iv.setBackgroundColor(Color.TRANSPARENT);
             if(i == 0)
             {
                 iv.setImageResource(imgResId[1]);
             }else {
                 iv.setImageResource(imgResId[0]);
             }
             addView(iv);
         }
         setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setSection(int position){
        // For example, setSection(2) highlights the third dot. A position outside 0 to count-1
        // leaves every dot plain.
        for(int i = 0 ; i < getChildCount() ; i ++)
        {
            ImageView iv = (ImageView) getChildAt(i);
            if(i == position)
            {
                iv.setImageResource(imgResId[1]);

            }
            else {
                iv.setImageResource(imgResId[0]);
            }
        }
    }
}
