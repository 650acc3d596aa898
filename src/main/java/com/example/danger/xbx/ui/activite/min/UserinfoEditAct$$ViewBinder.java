/*
 * Wires every @Bind field of UserinfoEditAct to its view in the inflated layout, and later
 * releases those references. bind walks the ids one by one. Finder.findRequiredView looks each id
 * up in the source and puts the quoted field description in the error it raises when the id is
 * missing. castView then converts the result to the declared field type before it is assigned.
 * unbind sets the same fields back to null. bind has to run before the activity touches any of
 * these fields, and the fields cannot be private because this class in the same package writes
 * them directly.
 */
package com.example.danger.xbx.ui.activite.min;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

/**
 * The type parameter is bounded by UserinfoEditAct, so the same binder serves that activity and
 * any subclass without casting the target.
 */
public class UserinfoEditAct$$ViewBinder<T extends UserinfoEditAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for every lookup; each value is assigned to its
        // field before the next findRequiredView call replaces it.
        View view;
        // Lookups are required, so a layout that lacks any of these ids stops binding at that line
        // with an error naming the field, rather than leaving a null field behind.
        view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        // castView checks the found view against the field type; for example rlHead is a
        // RelativeLayout, so a different view class under rl_head fails here with the same field
        // name in the message.
        target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
        view = finder.findRequiredView(source, R.id.rl_edit, "field 'rlEdit'");
        target.rlEdit = finder.castView(view, R.id.rl_edit, "field 'rlEdit'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.et_username, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.et_username, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
        view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
        target.etInfo = finder.castView(view, R.id.et_info, "field 'etInfo'");
        view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
        target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
        view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
        target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
        view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
        target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
        view = finder.findRequiredView(source, R.id.iv_honor1, "field 'ivHonor1'");
        target.ivHonor1 = finder.castView(view, R.id.iv_honor1, "field 'ivHonor1'");
        view = finder.findRequiredView(source, R.id.iv_honor2, "field 'ivHonor2'");
        target.ivHonor2 = finder.castView(view, R.id.iv_honor2, "field 'ivHonor2'");
        view = finder.findRequiredView(source, R.id.iv_honor3, "field 'ivHonor3'");
        target.ivHonor3 = finder.castView(view, R.id.iv_honor3, "field 'ivHonor3'");
        view = finder.findRequiredView(source, R.id.iv_seniority1, "field 'ivSeniority1'");
        target.ivSeniority1 = finder.castView(view, R.id.iv_seniority1, "field 'ivSeniority1'");
        view = finder.findRequiredView(source, R.id.iv_seniority2, "field 'ivSeniority2'");
        target.ivSeniority2 = finder.castView(view, R.id.iv_seniority2, "field 'ivSeniority2'");
        view = finder.findRequiredView(source, R.id.iv_seniority3, "field 'ivSeniority3'");
        target.ivSeniority3 = finder.castView(view, R.id.iv_seniority3, "field 'ivSeniority3'");
        view = finder.findRequiredView(source, R.id.rv_honor, "field 'rvHonor'");
        target.rvHonor = finder.castView(view, R.id.rv_honor, "field 'rvHonor'");
        view = finder.findRequiredView(source, R.id.rv_seniority, "field 'rvSeniority'");
        target.rvSeniority = finder.castView(view, R.id.rv_seniority, "field 'rvSeniority'");
        // view1 is declared as a plain View, so no cast is needed and the looked-up view is stored
        // as it is.
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.ll_city_sele, "field 'llCitySele'");
        target.llCitySele = finder.castView(view, R.id.ll_city_sele, "field 'llCitySele'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.ll_type_lavoratori, "field 'llTypeLavoratori'");
        target.llTypeLavoratori = finder.castView(view, R.id.ll_type_lavoratori, "field 'llTypeLavoratori'");
        view = finder.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType'");
        target.tvUserType = finder.castView(view, R.id.tv_user_type, "field 'tvUserType'");
        view = finder.findRequiredView(source, R.id.re_work_size, "field 'reWorkSize'");
        target.reWorkSize = finder.castView(view, R.id.re_work_size, "field 'reWorkSize'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = finder.findRequiredView(source, R.id.et_servizio, "field 'etServizio'");
        target.etServizio = finder.castView(view, R.id.et_servizio, "field 'etServizio'");
        view = finder.findRequiredView(source, R.id.et_stile, "field 'etStile'");
        target.etStile = finder.castView(view, R.id.et_stile, "field 'etStile'");
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.et_anni, "field 'etAnni'");
        target.etAnni = finder.castView(view, R.id.et_anni, "field 'etAnni'");
    }

    /**
     * unbind nulls the same 30 fields that bind assigns, so the two lists must change together
     * when a view field is added or removed.
     */
    @Override
    public void unbind(T target) {
        // Clearing every field lets the activity stop holding its view tree; any code that reads
        // these fields after unbind sees null.
        target.rlHead = null;
        target.rlEdit = null;
        target.ivHead = null;
        target.etUserName = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.etInfo = null;
        target.btSave = null;
        target.rlSex = null;
        target.rlTime = null;
        target.ivHonor1 = null;
        target.ivHonor2 = null;
        target.ivHonor3 = null;
        target.ivSeniority1 = null;
        target.ivSeniority2 = null;
        target.ivSeniority3 = null;
        target.rvHonor = null;
        target.rvSeniority = null;
        target.view1 = null;
        target.llCitySele = null;
        target.etAddress = null;
        target.llTypeLavoratori = null;
        target.tvUserType = null;
        target.reWorkSize = null;
        target.tvCity = null;
        target.etServizio = null;
        target.etStile = null;
        target.tvTag = null;
        target.tv = null;
        target.etAnni = null;
    }
}
