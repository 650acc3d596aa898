/*
 * Response whose data is a list of ChildrenBean entries, returned as the held list reference.
 */
package com.cx.commonlib.network.respons;

import com.cx.commonlib.network.bean.ChildrenBean;
import java.util.List;

public class CityResp extends BaseRespons {
    private List<ChildrenBean> data;

    public List<ChildrenBean> getData() {
        return data;
    }
}
