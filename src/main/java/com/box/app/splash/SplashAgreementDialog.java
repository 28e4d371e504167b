/*
 * Modal agreement dialog whose views are all wired in the constructor. The agree and disagree
 * buttons dismiss the dialog and then notify an optional listener. Two links open BoxXieYiActivity
 * with TITLE and CONTENT extras, while the dialog stays open underneath. The listener can be set
 * at any time before a button is clicked.
 */
package com.box.app.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.box.app.common.ui.BoxXieYiActivity;
import com.dhs.jyly.R;

public class SplashAgreementDialog extends Dialog {
    /**
     * Kept for inflating the layout and starting the document screen.
     */
    private Context context;
    private AgreementListener listener;


    public SplashAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setupViews();
    }

    private void setupViews() {

        // Both are turned off, so touches outside and the back key are ignored and only the two
        // buttons close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Inflated with no parent, because setContentView places the view in the dialog's own
        // window.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_splash, null);

        setContentView(view);
        view.findViewById(R.id.agreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the dialog is gone before the listener navigates away or
                // finishes the host.
                dismiss();
                // With no listener set, the click only closes the dialog.
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        view.findViewById(R.id.not_agreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
        view.findViewById(R.id.protocol_url_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here, so it is still showing when the user returns
                // from the document screen.
                Intent intent = new Intent(context, BoxXieYiActivity.class);
                intent.putExtra("TITLE", "隐私政策");
                intent.putExtra("CONTENT", "https://app.example/agreement/privacy.html");
                context.startActivity(intent);
            }
        });
        view.findViewById(R.id.protocol_url_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same target screen as the privacy link; only the TITLE and CONTENT extras
                // differ.
                Intent intent = new Intent(context, BoxXieYiActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", "https://app.example/agreement/user.html");
                context.startActivity(intent);
            }
        });
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one of these methods runs per button click, and it runs after the dialog is
     * dismissed.
     */
    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }
}
