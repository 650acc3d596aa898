/*
 * Response whose data is a list of SingleRowWheelViewBean entries, returned as the held list
 * reference.
 */
package com.cx.commonlib.network.respons;

import com.cx.commonlib.network.bean.SingleRowWheelViewBean;
import java.util.List;

public class DesignStyleResp extends BaseRespons {
    private List<SingleRowWheelViewBean> data;

    public List<SingleRowWheelViewBean> getData() {
        return data;
    }
}
