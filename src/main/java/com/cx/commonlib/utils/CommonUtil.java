/*
 * Small static helpers for package lookups and for formatting numbers as text with two decimals.
 */
package com.cx.commonlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class CommonUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 判断应用是否已安装
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only the thrown NameNotFoundException
            // marks the package as absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 保留两位小数
     */
    public static String doubleToString(double num) {
        // Locale.US keeps a dot as the decimal separator on every device; 3.456 becomes "3.46".
        return String.format(Locale.US, "%.2f", num);
    }
}
