/*
 * Declares no members, so it exposes only what BaseRespons provides.
 */
package com.cx.commonlib.network.respons;

public class ValidateCodeResp extends BaseRespons {
}
