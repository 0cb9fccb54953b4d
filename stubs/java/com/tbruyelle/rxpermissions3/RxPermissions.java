// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, RxJava 3): answers from the platform permission check what the host grants; it asks nobody.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** One Permission per name, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(name -> {
            FragmentActivity a = activity != null ? activity : fragment.requireActivity();
            boolean granted = ContextCompat.checkSelfPermission(a, name) == PackageManager.PERMISSION_GRANTED;
            return new Permission(granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(a, name));
        });
    }
}
