/*
 * TextView whose measured height can follow its width by a set ratio.
 */
package com.evriza.www.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class DynamicHeightTextView extends TextView {
	 private double heightRatio;

	    public DynamicHeightTextView(Context context) {
	        super(context);
	    }

	    public DynamicHeightTextView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public double getHeightRatio() {
	        return heightRatio;
	    }

	    @Override
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        // A ratio of 0 or less, the default, keeps normal TextView measurement. Otherwise,
	        // width 300 with ratio 0.5 gives height 150, and the cast drops any fraction.
	        if (heightRatio > 0.0) {
	            // set the view's size from its width
	            int width = View.MeasureSpec.getSize(widthMeasureSpec);
	            int height = (int) (width * heightRatio);
	            setMeasuredDimension(width, height);
	        } else {
	            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	        }
	    }

	    /**
	     * Set the height ratio based on width.
	     */
	    public void setHeightRatio(double ratio) {
	        // Layout is requested only when the ratio actually changes.
	        if (ratio != heightRatio) {
	            heightRatio = ratio;
	            requestLayout();
	        }
	    }
	}
