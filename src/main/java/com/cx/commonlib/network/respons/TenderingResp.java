/*
 * Declares no members beyond what BaseRespons provides, so it carries no data field.
 */
package com.cx.commonlib.network.respons;

public class TenderingResp extends BaseRespons {
}
