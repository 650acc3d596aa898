/*
 * Returns the list of ReceivingAddressBean items from the shared bean package directly as data.
 */
package com.cx.commonlib.network.respons;

import com.cx.commonlib.network.bean.ReceivingAddressBean;
import java.util.List;

public class ReceivingAddressResp extends BaseRespons {
    private List<ReceivingAddressBean> data;

    public List<ReceivingAddressBean> getData() {
        return data;
    }
}
