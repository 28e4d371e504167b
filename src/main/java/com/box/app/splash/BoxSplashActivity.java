/*
 * Launch gate that reads an agreement flag from the "appSp" preferences. If the flag is unset, it
 * shows the agreement dialog. Agreeing stores the flag and moves on to the welcome screen, while
 * disagreeing finishes this activity. Once the user has agreed, later launches skip the dialog and
 * go straight to welcome.
 */
package com.box.app.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Brirofen.recipes.WelcomeActivity;
import com.dhs.jyly.R;

import common.SharedPrefs;

public class BoxSplashActivity extends AppCompatActivity {

    private void showAgreementDialog() {
        SplashAgreementDialog agreementDialog = new SplashAgreementDialog(this, R.style.dialog);
        agreementDialog.show();
        // Setting the listener after show() still works, because the dialog reads it only when a
        // button is clicked.
        agreementDialog.setListener(new SplashAgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                // The flag is persisted before navigating, so the next launch takes the
                // goToWelcome branch in onCreate.
                SharedPrefs.getInstance("appSp")
                        .putBoolean("isAgreement", true);
                //直接进入欢迎页
                goToWelcome();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
    }

    private void goToWelcome() {
        startActivity(new Intent(this, WelcomeActivity.class));
        // Finishing takes the splash off the back stack, so pressing back from the welcome screen
        // does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_splash);
        boolean isAgreement = SharedPrefs.getInstance("appSp")
                .getBoolean("isAgreement", false);
        if (!isAgreement) {
            // 隐私展示
            showAgreementDialog();
        } else {
            // 展示欢迎页
            goToWelcome();
        }
    }
}
