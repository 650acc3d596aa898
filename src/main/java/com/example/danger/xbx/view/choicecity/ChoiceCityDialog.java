/*
 * Three-column province/city/district picker. On its first show it fetches the whole city tree
 * with HttpServer.getCitys, fills the first column and only then shows the dialog; later shows
 * skip the request because items[0] stays filled. fill and select call each other level by level:
 * filling a column selects its first entry, and selecting an entry fills the next column with that
 * entry's children. So a tap in any column resets every column to its right. The OK button reports
 * the three selected entries' names and ids once the third column has a selection.
 */
package com.example.danger.xbx.view.choicecity;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.ChildrenBean;
import com.cx.commonlib.network.respons.CityResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.ChoiceCityBean;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区选择弹窗，首次显示时加载全部城市
 */
public class ChoiceCityDialog extends Dialog {

    private final BaseActivity mActivity;
    private final OnCallBack mCallBack;
    /**
     * Indexes 0, 1 and 2 mean province, city and district in all three arrays. selected[i] is
     * column i's current entry, or null when that column is empty.
     */
    private final ListView[] lists = new ListView[3];
    @SuppressWarnings("unchecked")
    private final List<ChildrenBean>[] items = new List[3];
    private final ChildrenBean[] selected = new ChildrenBean[3];

    public ChoiceCityDialog(BaseActivity activity, OnCallBack callBack) {
        super(activity);
        mActivity = activity;
        mCallBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_choice_city);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lists[0] = (ListView) findViewById(R.id.dlg_city_province);
        lists[1] = (ListView) findViewById(R.id.dlg_city_city);
        lists[2] = (ListView) findViewById(R.id.dlg_city_area);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener((parent, view, position, id) -> select(level, position));
        }
        findViewById(R.id.dlg_city_ok).setOnClickListener(v -> {
            // Ignored while the district column has no selection, for example when the chosen city
            // has no children. When selected[2] is set, selected[1] and selected[0] are set too,
            // because a level is only filled with entries when its parent is non-null.
            if (selected[2] == null) {
                return;
            }
            dismiss();
            mCallBack.onConfirm(new ChoiceCityBean(selected[0].getName(), selected[0].getId(),
                    selected[1].getName(), selected[1].getId(), selected[2].getName(), selected[2].getId()));
        });
    }

    @Override
    public void show() {
        // Data is already loaded, so the dialog is shown at once with the earlier selections kept.
        if (items[0] != null) {
            super.show();
            return;
        }
        mActivity.showProgressDialog();
        new HttpServer(mActivity).getCitys(new GsonCallBack<CityResp>() {
            @Override
            public void onSuccess(CityResp resp) {
                mActivity.httpOnSuccess(resp);
                // Code 0 means success. Any other code toasts the server's message and leaves the
                // dialog hidden with items[0] still null, so the next show sends the request
                // again.
                if (resp.getCode() == 0) {
                    fill(0, resp.getData());
                    // Calls Dialog.show directly, skipping this override's loading check.
                    ChoiceCityDialog.super.show();
                } else {
                    mActivity.showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                mActivity.httpOnFailure(info);
                // On a network failure the dialog is not shown either, and a later show retries
                // the request.
                mActivity.showToast(R.string.network_error);
            }
        });
    }

    // 填充一列并默认选中第一项
    private void fill(int level, List<ChildrenBean> data) {
        // A null list becomes an empty one, so the loop and select can use it without null checks.
        items[level] = data == null ? new ArrayList<ChildrenBean>() : data;
        List<String> names = new ArrayList<>();
        for (ChildrenBean bean : items[level]) {
            names.add(bean.getName());
        }
        // With CHOICE_MODE_SINGLE, this row layout shows the checked row as activated, which marks
        // the current choice.
        lists[level].setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, names));
        select(level, 0);
    }

    // 选中一项后刷新下一级
    private void select(int level, int position) {
        // An empty column yields a null selection, and the next column is then filled empty too.
        // For example, a province without cities clears both the city and district columns.
        selected[level] = items[level].isEmpty() ? null : items[level].get(position);
        if (selected[level] != null) {
            lists[level].setItemChecked(position, true);
        }
        // The recursion stops at the district column, level 2.
        if (level < 2) {
            fill(level + 1, selected[level] == null ? null : selected[level].getChildren());
        }
    }

    public interface OnCallBack {
        void onConfirm(ChoiceCityBean bean);
    }
}
