/*
 * Response that adds nothing to BaseRespons, so only the code and message are kept.
 */
package com.cx.commonlib.network.respons;

public class CouponListResp extends BaseRespons {
}
