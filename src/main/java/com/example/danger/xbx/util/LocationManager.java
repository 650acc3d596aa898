/*
 * Gets the user's current city on request. checkPermissions asks the host BaseActivity for fine
 * and coarse location. On grant it reads a cached fix and reverse-geocodes it; on refusal it
 * reports null. The callback gets a LocationBean with city name and coordinates, or null when any
 * step gives nothing.
 */
package com.example.danger.xbx.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.base.PermissionsCallback;
import com.example.danger.xbx.bean.LocationBean;

import java.io.IOException;
import java.util.List;

/**
 * 定位：申请定位权限后取最近一次位置并解析城市名；失败回调null
 */
public class LocationManager {

    private final BaseActivity activity;
    private final OnLocationCallBack callBack;

    public LocationManager(BaseActivity activity, OnLocationCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    public void checkPermissions() {
        activity.requestPermissions(new PermissionsCallback() {
            @Override
            public void onSuccess() {
                callBack.locationCallBack(locate());
            }

            @Override
            public void onFailuer() {
                callBack.locationCallBack(null);
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Lint is muted because locate is reached only from the permission-granted branch.
     */
    @SuppressLint("MissingPermission")
    private LocationBean locate() {
        android.location.LocationManager manager =
                (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Uses the last cached fix rather than asking for a new one, GPS first and then the
        // network provider. The result can be old, and it is null when neither provider has a fix.
        Location location = manager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return null;
        }
        try {
            // Geocoder blocks while it looks up and is asked for at most one address. No result,
            // no locality or an IOException all give null.
            List<Address> addresses = new Geocoder(activity).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty() || addresses.get(0).getLocality() == null) {
                return null;
            }
            LocationBean bean = new LocationBean();
            bean.setCityName(addresses.get(0).getLocality());
            // Coordinates are stored as decimal strings, so 31.2 becomes "31.2".
            bean.setLongitude(String.valueOf(location.getLongitude()));
            bean.setLatitude(String.valueOf(location.getLatitude()));
            return bean;
        } catch (IOException e) {
            return null;
        }
    }

    public interface OnLocationCallBack {
        void locationCallBack(LocationBean bean);
    }
}
