/*
 * Parses a payment result string of brace-wrapped key=value pairs into its status and result
 * fields. memo is matched but dropped, and null input leaves both getters null.
 */
package com.example.danger.xbx.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果："resultStatus={9000};memo={...};result={...}"
 */
public class PayResult {

    /**
     * A value ends at the first closing brace that is followed by ";" plus a known key, or by the
     * end of input, so braces inside values survive: "result={a}b}" yields "a}b". DOTALL lets
     * values span lines.
     */
    private static final Pattern ITEM = Pattern.compile(
            "(resultStatus|result|memo)=\\{(.*?)\\}(?=;(?:resultStatus|result|memo)=\\{|$)", Pattern.DOTALL);
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher m = ITEM.matcher(rawResult);
        // A key seen twice keeps its last value.
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
