/*
 * Handles an activity result for the chat web view, and callbackId, fixed at construction, picks
 * which branch runs. Any id other than 0 or 1 takes the file chooser path: it turns the result
 * into Uris, hands them to the web view's filePathCallback, and then clears that field. On a
 * non-OK result the callback gets null instead, so the web view's file request is still answered.
 */
package app.talvelor.bike.freshChat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import kotlin.Unit;


public final class FreshChatResultCallback implements ActivityResultCallback {
    public final int callbackId;
    public final WebViewForFreshChat webView;

    /**
     * The id decides which switch branch runs for every result this instance receives.
     */
    public FreshChatResultCallback(WebViewForFreshChat webView, int callbackId) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.callbackId) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    if (this.webView.getIntent() != null && Activity.RESULT_OK == resultCode) {
                        this.webView.getIntent().getData();
                    }
                }
                return;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    if (this.webView.getIntent() != null && Activity.RESULT_OK == resultCode) {
                        this.webView.getIntent().getData();
                    }
                }
                return;
            }
            default:
                // Every id other than 0 and 1 is treated as the result of a file chooser opened
                // for the web view.
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                // On cancel or failure, the pending callback is still given null so that the web
                // view's file request ends rather than waiting. The field is then cleared.
                if (resultCode != Activity.RESULT_OK) {
                    Objects.toString(intent);
                    ValueCallback valueCallback = this.webView.filePathCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                    this.webView.filePathCallback = null;
                    return;
                }
                String r = "result code = " + resultCode;
                System.out.print(r);
                // parseResult reads the chosen Uris from the result intent. It returns null when
                // the intent holds none, for example when a camera app returned RESULT_OK with no
                // data.
                Uri[] uriArr = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                if (uriArr == null) {
                    // fall back to the path prepared for the camera capture
                    uriArr = new Uri[]{Uri.parse(this.webView.cameraPhotoPath)};
                    Unit unit = Unit.INSTANCE;
                }
                ValueCallback valueCallback2 = this.webView.filePathCallback;
                if (valueCallback2 != null) {
                    valueCallback2.onReceiveValue(uriArr);
                }
                // Clearing the field after delivery means a later result cannot call the same
                // callback a second time.
                this.webView.filePathCallback = null;
                return;
        }
    }
}
