/*
 * Two-branch callback: onSuccess when the requested permissions are granted, onFailuer when they
 * are not.
 */
package com.example.danger.xbx.base;

/**
 * 权限申请结果回调
 */
public interface PermissionsCallback {
    void onSuccess();

    void onFailuer();
}
