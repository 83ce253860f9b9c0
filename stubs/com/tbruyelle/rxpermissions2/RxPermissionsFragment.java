/*
 * Part of the stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which the package registry
 * does not serve: the headless fragment through which RxPermissions asks the platform.
 */
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * Desc: requests permissions and hands each answer to the request that asked, in order.
 */
public class RxPermissionsFragment extends Fragment {
    private final ArrayDeque<PendingRequest> mPending = new ArrayDeque<>();
    private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    Observable<Boolean> request(String[] permissions) {
        PendingRequest request = new PendingRequest(permissions);
        mPending.add(request);
        mLauncher.launch(permissions);
        return request.mResult;
    }

    private void onResult(Map<String, Boolean> grants) {
        PendingRequest request = mPending.poll();
        if (request == null) {
            return;
        }
        // an interrupted request answers with no grants: that is a refusal
        boolean granted = true;
        for (String permission : request.mPermissions) {
            granted &= Boolean.TRUE.equals(grants.get(permission));
        }
        request.mResult.onNext(granted);
        request.mResult.onComplete();
    }

    private static final class PendingRequest {
        final String[] mPermissions;
        final AsyncSubject<Boolean> mResult = AsyncSubject.create();

        PendingRequest(String[] permissions) {
            mPermissions = permissions;
        }
    }
}
