/*
 * Fills the activity's two bound fields, the designer RecyclerView and the back layout, by looking
 * each up by view id in the source and casting it into the target's field; unbind later sets both
 * back to null.
 */
package com.example.danger.xbx.ui.designer;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class SeekDesignerActivity$$ViewBinder<T extends SeekDesignerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is missing, so both
        // views must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.seekdesigner_designer_recyclerview, "field 'seekdesignerDesignerRecyclerview'");
        target.seekdesignerDesignerRecyclerview = finder.castView(view, R.id.seekdesigner_designer_recyclerview, "field 'seekdesignerDesignerRecyclerview'");
        view = finder.findRequiredView(source, R.id.seekdesigner_back_layout, "field 'seekdesignerBackLayout'");
        target.seekdesignerBackLayout = finder.castView(view, R.id.seekdesigner_back_layout, "field 'seekdesignerBackLayout'");
    }

    @Override
    public void unbind(T target) {
        target.seekdesignerDesignerRecyclerview = null;
        target.seekdesignerBackLayout = null;
    }
}
