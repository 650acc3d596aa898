/*
 * Shows a full-screen translucent dialog with a text box for writing a comment, then scrolls the
 * page's list so the tapped comment button sits just above the input area. Each show call builds a
 * new dialog and view through getView, which also stores the root view, edit box and keyboard
 * manager in fields that the click handlers and the delayed scroll read. Sending hands non-empty
 * text and the same PostBean back through OnReleaseCommentClickListener; tapping the surrounding
 * layout only closes the dialog.
 */
package com.example.danger.xbx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cx.commonlib.network.bean.PostBean;
import com.example.danger.xbx.R;

/**
 * 评论Dialog
 * 
 */
public class CommentDialog {

    private Context                          context;
    /** 评论按钮监听 **/
    private OnReleaseCommentClickListener    onCommentClickListener;

    /** 输入的内容 **/
    private EditText                         contentEdit;
    /** 输入内容Manager **/
    private InputMethodManager               inputManager;
    /**
     * Replaced on every show call, so the handlers always dismiss the most recently shown dialog.
     */
    private Dialog                           mdialog;
    private View                             mRootView;

    public CommentDialog(Context context, OnReleaseCommentClickListener onCommentClickListener){
        this.context = context;
        this.onCommentClickListener = onCommentClickListener;
    }

    public void show(final ListView listview, final RecyclerView recyclerView, final View btnComment, final PostBean postBean){
        
        mdialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // getView runs here, before the delayed scroll, because that scroll looks up the input
        // layout inside mRootView.
        mdialog.setContentView(getView(postBean));

        Window window = mdialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Matching the screen in both directions lets the outer root layout take taps anywhere
        // outside the input, and those taps close the dialog.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        mdialog.setCancelable(true);
        mdialog.show();

        // 延迟滚动列表，使评论按钮位于输入框上方
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // The scroll distance is the comment button's bottom edge minus the input layout's
                // top edge; with the button at y 900 and 60 high and the input at y 700, the list
                // scrolls 260 pixels so the button ends at the input's top. The 300 ms delay runs
                // this only after the dialog has been shown.
                int[] location1 = new int[2];
                btnComment.getLocationOnScreen(location1);
                
                int[] location = new int[2];
                mRootView.findViewById(R.id.community_input_layout).getLocationOnScreen(location);
                // For the ListView the second argument is a 1000 ms duration; either list may be
                // null and is then skipped.
                if(listview != null)
                listview.smoothScrollBy(location1[1] + btnComment.getHeight() - location[1], 1000);
               
                if( recyclerView != null)
                recyclerView.smoothScrollBy(location1[1] + btnComment.getHeight() - location[1], location1[1]+btnComment.getHeight()-location[1]);

            }
        }, 300);
       

    }

    private View getView(final PostBean postBean){
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_comment, null);
        final TextView community_release_tv = (TextView) mRootView.findViewById(R.id.community_release_tv);
        LinearLayout community_rootview_layout = (LinearLayout) mRootView.findViewById(R.id.community_rootview_layout);
        
        
        contentEdit = (EditText) mRootView.findViewById(R.id.community_content_edit);
        contentEdit.requestFocus();
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        community_release_tv.setOnClickListener(new OnClickListener() {

            // The keyboard is hidden and the dialog closed before the callback, and empty text is
            // dropped without calling it.
            public void onClick(View v){
                if(contentEdit != null)
                    inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);

                mdialog.dismiss();
                if(onCommentClickListener != null && contentEdit.getText().length() > 0)
                    onCommentClickListener.onReleaseComment(contentEdit.getText().toString(), postBean);

                
            }
        });
        community_rootview_layout.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(contentEdit != null)
                    inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
                mdialog.dismiss();
            }
        });

        return mRootView;
    }

    public interface OnReleaseCommentClickListener{
        public void onReleaseComment(String content, PostBean mData);
    }

}
