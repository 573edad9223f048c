// Stand-in for the RxPermissions 0.9 library (not served by any registry): a small working replacement on
// rxjava2. Granted permissions are answered at once; the others are asked of the system through a
// headless fragment of the activity, whose onRequestPermissionsResult emits the results.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    /** 收到系统的申请结果时回调；grantResults 为空表示申请被中断，按拒绝处理 */
    interface ResultCallback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 全部授予时发出 true，否则发出 false */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** 按传入顺序为每个权限发出一个 Permission，然后结束 */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            Map<String, Permission> results = new LinkedHashMap<>();
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (isGranted(name)) {
                    results.put(name, new Permission(name, true, false));
                } else {
                    results.put(name, null);
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                for (Permission permission : results.values()) {
                    emitter.onNext(permission);
                }
                emitter.onComplete();
                return;
            }
            requestFromSystem(missing.toArray(new String[0]), (names, grantResults) -> {
                for (String name : missing) {
                    boolean granted = false;
                    for (int i = 0; i < names.length && i < grantResults.length; i++) {
                        if (names[i].equals(name)) {
                            granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        }
                    }
                    results.put(name, new Permission(name, granted,
                            !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
                }
                if (!emitter.isDisposed()) {
                    for (Permission permission : results.values()) {
                        emitter.onNext(permission);
                    }
                    emitter.onComplete();
                }
            });
        });
    }

    private void requestFromSystem(String[] permissions, ResultCallback callback) {
        if (activity instanceof FragmentActivity) {
            androidx.fragment.app.FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            RxPermissionsSupportFragment fragment = (RxPermissionsSupportFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsSupportFragment();
                manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            fragment.request(permissions, callback);
        } else {
            android.app.FragmentManager manager = activity.getFragmentManager();
            RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
            fragment.request(permissions, callback);
        }
    }
}
