// Stand-in for RxPermissions for RxJava 1 (com.tbruyelle.rxpermissions): answers true at once when
// every permission is granted; otherwise asks the system for them and answers when the user has
// replied (true only if every one was granted).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Unlike the library, which asks only once the returned Observable is subscribed to and works
 * through a fragment of any Activity, this stub asks at the moment request is called. It also
 * needs the activity to be a ComponentActivity.
 */
public class RxPermissions {
    private static int requests;
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                final AsyncSubject<Boolean> answer = AsyncSubject.create();
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> request = ((ComponentActivity) mActivity).getActivityResultRegistry()
                        .register("rxpermissions" + requests++, new ActivityResultContracts.RequestMultiplePermissions(),
                                new ActivityResultCallback<Map<String, Boolean>>() {
                                    @Override
                                    public void onActivityResult(Map<String, Boolean> result) {
                                        launcher[0].unregister();
                                        answer.onNext(result.size() == permissions.length && !result.containsValue(false));
                                        answer.onCompleted();
                                    }
                                });
                launcher[0] = request;
                request.launch(permissions);
                return answer;
            }
        }
        return Observable.just(true);
    }
}
