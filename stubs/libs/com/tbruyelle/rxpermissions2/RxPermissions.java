// A replacement of RxPermissions (com.tbruyelle.rxpermissions2) for this project.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Asks through the activity's result registry, not a headless fragment like the library, with one
 * launcher per subscription, unregistered on dispose.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission for all of them: granted when every one is granted (at once if they
     * already are, otherwise after the system request). Subscribe on the main thread.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                // Unlike the library, which throws IllegalArgumentException, an empty array passes
                // here and emits granted.
                if (allGranted(permissions)) {
                    emitResult(emitter, permissions);
                    return;
                }
                final ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                        "rx_permissions_" + NEXT_KEY.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                emitResult(emitter, permissions);
                            }
                        });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        launcher.unregister();
                    }
                });
                launcher.launch(permissions);
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void emitResult(ObservableEmitter<Permission> emitter, String[] permissions) {
        boolean rationale = false;
        for (String permission : permissions) {
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        boolean granted = allGranted(permissions);
        emitter.onNext(new Permission(TextUtils.join(", ", permissions), granted, !granted && rationale));
        emitter.onComplete();
    }
}
