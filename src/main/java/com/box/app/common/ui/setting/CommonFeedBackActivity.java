/*
 * Feedback screen with an input field, a close button and a submit button. Close finishes the
 * activity. Submit hides the form and reveals the success view in place, without leaving the
 * screen.
 */
package com.box.app.common.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import res.ViewIds;
import res.LayoutIds;

public final class CommonFeedBackActivity extends AppCompatActivity {
    private EditText feedbackInput;

    private void initViews() {
        feedbackInput = findViewById(ViewIds.feedbackInput);

        // The lambdas hand the activity itself to the static handlers below.
        findViewById(ViewIds.closeButton).setOnClickListener(view -> closeActivity(this, view));
        findViewById(ViewIds.submitButton).setOnClickListener(view -> onSubmitClicked(this, view));
    }

    private static final void closeActivity(CommonFeedBackActivity activity, View view) {
        activity.finish();
    }

    private static final void onSubmitClicked(CommonFeedBackActivity activity, View view) {
        activity.showSubmitSuccess();
    }

    private final void showSubmitSuccess() {
        // GONE rather than INVISIBLE, so the form gives up its layout space to the success view.
        findViewById(ViewIds.feedbackForm).setVisibility(View.GONE);
        findViewById(ViewIds.feedbackSuccess).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.feedback);
        // Must follow setContentView, because findViewById only finds views in the inflated
        // layout.
        initViews();
    }
}
