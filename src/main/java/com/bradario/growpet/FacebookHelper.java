/*
 * Shows the app-invite dialog and reports a successful invite back to the game. Each inviteFriends
 * call creates a fresh CallbackManager and dialog. It registers a callback that runs the caller's
 * runnable on success only, while cancel and error are just logged. The activity forwards
 * onActivityResult here so the current CallbackManager can deliver the dialog's result to that
 * callback.
 */
package com.bradario.growpet;

import android.content.Intent;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

public class FacebookHelper {
    AndroidLauncher launcher;
    CallbackManager callbackManager;
    AppInviteDialog inviteDialog;

    public FacebookHelper(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    public void inviteFriends(final Runnable runnable) {
        String appLinkUrl = "https://applink.example/invite", previewImageUrl = "https://images.example/preview.jpg";

        // When the dialog cannot be shown nothing happens and the runnable never runs.
        if (AppInviteDialog.canShow()) {
            // The field is replaced on every call, and onActivityResult forwards to whichever
            // manager is current.
            callbackManager = CallbackManager.Factory.create();
            inviteDialog = new AppInviteDialog(launcher);
            inviteDialog.registerCallback(callbackManager, new FacebookCallback<AppInviteDialog.Result>() {
                @Override
                public void onSuccess(AppInviteDialog.Result result) {
                    Gdx.app.log("GROW_PET", "onSuccess: " + result.getData().toString());
                    // The reward runnable runs only on this path, never on cancel or error.
                    runnable.run();
                }

                @Override
                public void onCancel() {
                    Gdx.app.log("GROW_PET", "onCancel");
                }

                @Override
                public void onError(FacebookException e) {
                    Gdx.app.log("GROW_PET", "onError: " + e.getMessage());
                }
            });
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl(previewImageUrl)
                    .build();
            inviteDialog.show(content);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("GROW_PET", "FacebookHelper:onActivityResult");
        // only set up once an invite dialog has been shown
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
