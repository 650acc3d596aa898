/*
 * Binds the worker list RecyclerView from the inflated activity layout into SeekWorkerActivity's
 * annotated field, and clears that field again on unbind.
 */
package com.example.danger.xbx.ui.worker;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class SeekWorkerActivity$$ViewBinder<T extends com.example.danger.xbx.ui.worker.SeekWorkerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent from the layout,
    // so a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.seekworker_worker_recyclerview, "field 'seekworkerWorkerRecyclerview'");
    target.seekworkerWorkerRecyclerview = finder.castView(view, R.id.seekworker_worker_recyclerview, "field 'seekworkerWorkerRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.seekworkerWorkerRecyclerview = null;
  }
}
