/*
 * Binds the six views of one confirm-order goods row into a holder's fields and clears them again.
 * `bind` looks each view up by its resource id in `source` and casts it to the field's type.
 * `unbind` sets the same six fields back to null so the holder stops referencing the row's views.
 */
package com.example.danger.xbx.ui.mall;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

/**
 * `T` is limited to the adapter's `ViewHolder`, so every field assigned below must exist on it
 * with a matching view type.
 */
public class ConfirmOrderGoodsAdapter$ViewHolder$$ViewBinder<T extends ConfirmOrderGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // `findRequiredView` makes binding fail when the id is absent from the row layout, instead
        // of leaving a null field. The quoted field name only labels that failure.
        target.confirmorderItemCoverIv = finder.castView(finder.findRequiredView(source, R.id.confirmorder_item_cover_iv, "field 'confirmorderItemCoverIv'"), R.id.confirmorder_item_cover_iv, "field 'confirmorderItemCoverIv'");
        target.confirmorderItemTitleTv = finder.castView(finder.findRequiredView(source, R.id.confirmorder_item_title_tv, "field 'confirmorderItemTitleTv'"), R.id.confirmorder_item_title_tv, "field 'confirmorderItemTitleTv'");
        target.confirmorderItemDescribeTv = finder.castView(finder.findRequiredView(source, R.id.confirmorder_item_describe_tv, "field 'confirmorderItemDescribeTv'"), R.id.confirmorder_item_describe_tv, "field 'confirmorderItemDescribeTv'");
        target.confirmorderItemPriceTv = finder.castView(finder.findRequiredView(source, R.id.confirmorder_item_price_tv, "field 'confirmorderItemPriceTv'"), R.id.confirmorder_item_price_tv, "field 'confirmorderItemPriceTv'");
        target.confirmorderItemNumberTv = finder.castView(finder.findRequiredView(source, R.id.confirmorder_item_number_tv, "field 'confirmorderItemNumberTv'"), R.id.confirmorder_item_number_tv, "field 'confirmorderItemNumberTv'");
        target.confirmorderItemEvaluateTv = finder.castView(finder.findRequiredView(source, R.id.confirmorder_item_evaluate_tv, "field 'confirmorderItemEvaluateTv'"), R.id.confirmorder_item_evaluate_tv, "field 'confirmorderItemEvaluateTv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields `bind` filled, in the same set of six.
        target.confirmorderItemCoverIv = null;
        target.confirmorderItemTitleTv = null;
        target.confirmorderItemDescribeTv = null;
        target.confirmorderItemPriceTv = null;
        target.confirmorderItemNumberTv = null;
        target.confirmorderItemEvaluateTv = null;
    }
}
