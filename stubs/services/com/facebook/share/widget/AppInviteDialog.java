package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

/**
 * Stand-in for the Facebook SDK's app invite dialog (not Facebook's code). show() opens the
 * invite as an activity for result; the result that comes back through the callback manager
 * calls onSuccess on RESULT_OK and onCancel otherwise.
 */
public class AppInviteDialog {
    public static final int REQUEST_CODE = 0xface;
    public static final String ACTION = "com.facebook.share.APP_INVITE";
    private Activity activity;

    public AppInviteDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow() {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data == null ? null : data.getExtras();
                    callback.onSuccess(new Result(extras == null ? new Bundle() : extras));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    public void show(AppInviteContent content) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("applink_url", content.getApplinkUrl());
        intent.putExtra("preview_image_url", content.getPreviewImageUrl());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static class Result {
        private Bundle data;

        public Result(Bundle data) {
            this.data = data;
        }

        public Bundle getData() {
            return data;
        }
    }
}
