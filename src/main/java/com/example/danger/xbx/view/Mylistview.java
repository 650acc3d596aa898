/*
 * A ListView that measures tall enough to show every row, for nesting inside a scrolling parent.
 */
package com.example.danger.xbx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class Mylistview extends ListView{

	
	  // 展开全部条目，便于嵌套在滚动视图中
	  @Override  
	  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  {  
	     // MeasureSpec keeps its mode in the top two bits, so the largest size fits only after
	     // shifting Integer.MAX_VALUE right by two; AT_MOST with that size lets every child count
	     // toward the height.
	     int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  MeasureSpec.AT_MOST);  
	   super.onMeasure(widthMeasureSpec, expandSpec);  
	    }  
	    public Mylistview(Context context,AttributeSet  attrs, int defStyle) {  
	      super(context, attrs, defStyle);  
	    }  

	    public Mylistview(Context context,AttributeSet attrs) {  
	       super(context, attrs);  
	    }  
	    public Mylistview(Context context) {     
	       super(context);  
	    }  
}
