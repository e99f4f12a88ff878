/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this app's callers
 * (AddDeviceActivity, SpeechActivity_New, utils/PermissionUtils). isGranted asks
 * ContextCompat.checkSelfPermission. request/requestEach check each permission when subscribed (on
 * the main thread); those not granted are asked for, on API 23 and up, through a headless fragment
 * added to the activity, whose onRequestPermissionsResult gives the outcome. request emits true when
 * all are granted, false otherwise.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissionsFragment";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Permission> known = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (isGranted(p)) {
                    known.add(new Permission(p, true, false));
                } else if (Build.VERSION.SDK_INT < 23) {
                    // Before runtime permissions, what the install did not grant cannot be asked for.
                    known.add(new Permission(p, false, false));
                } else {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                return Observable.fromIterable(known);
            }
            return Observable.concat(Observable.fromIterable(known),
                    fragment().ask(missing.toArray(new String[0])));
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return f;
    }

    /** Headless fragment that asks the system and receives the answer. */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<Pending> mPending = new SparseArray<>();
        private int mLastCode;

        Observable<Permission> ask(String[] permissions) {
            mLastCode = (mLastCode + 1) & 0xff;
            Pending pending = new Pending(permissions);
            mPending.put(mLastCode, pending);
            requestPermissions(permissions, mLastCode);
            return pending.subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Pending pending = mPending.get(requestCode);
            if (pending == null) {
                return;
            }
            mPending.remove(requestCode);
            // A cancelled request comes back with empty arrays: everything asked for counts as denied.
            for (String name : pending.permissions) {
                boolean granted = false;
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (name.equals(permissions[i])) {
                        granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    }
                }
                pending.subject.onNext(new Permission(name, granted,
                        !granted && shouldShowRequestPermissionRationale(name)));
            }
            pending.subject.onComplete();
        }
    }

    private static final class Pending {
        final String[] permissions;
        final ReplaySubject<Permission> subject = ReplaySubject.create();

        Pending(String[] permissions) {
            this.permissions = permissions;
        }
    }
}
