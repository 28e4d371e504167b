/*
 * Builds the splash activity under Robolectric and checks the agreement dialog it shows on first
 * start. The dialog cannot be cancelled. Agreeing stores the isAgreement flag in the "appSp"
 * SharedPrefs, starts WelcomeActivity and finishes the splash. Disagreeing finishes with nothing
 * stored and nothing started. The protocol link opens the agreement page. Once the flag is stored,
 * a later splash skips the dialog and goes straight on.
 */
package com.box.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.Brirofen.recipes.WelcomeActivity;
import com.box.app.common.ui.BoxXieYiActivity;
import com.dhs.jyly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import common.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void firstStartShowsTheAgreementDialogThatCannotBeCancelled() {
        BoxSplashActivity splash = Robolectric.buildActivity(BoxSplashActivity.class).setup().get();
        // Robolectric records the last dialog shown, so the test can reach it without holding a
        // reference from the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.agreen)).getText().toString());
        // Cancelable is read through the shadow; false means neither back nor an outside touch can
        // dismiss the dialog.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void agreeStoresTheAgreementAndOpensWelcome() {
        BoxSplashActivity splash = Robolectric.buildActivity(BoxSplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreen).performClick();
        // The flag is read through the same SharedPrefs instance the app writes, with false as the
        // default, so a missing value fails the check.
        assertTrue(SharedPrefs.getInstance("appSp").getBoolean("isAgreement", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A later start goes straight to the welcome page, with no dialog.
        ActivityController<BoxSplashActivity> again = Robolectric.buildActivity(BoxSplashActivity.class).setup();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.get().isFinishing());
    }

    @Test
    public void disagreeClosesTheSplashAndStoresNothing() {
        BoxSplashActivity splash = Robolectric.buildActivity(BoxSplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.not_agreen).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SharedPrefs.getInstance("appSp").getBoolean("isAgreement", false));
        // A null next intent shows that disagreeing starts no activity at all.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void protocolLinkOpensTheAgreementPage() {
        BoxSplashActivity splash = Robolectric.buildActivity(BoxSplashActivity.class).setup().get();
        // Clicking the protocol link starts the agreement page but does not close the dialog or
        // the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_url_2).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(BoxXieYiActivity.class.getName(), intent.getComponent().getClassName());
        // The title and address are read under the "TITLE" and "CONTENT" extra keys.
        assertEquals("用户协议", intent.getStringExtra("TITLE"));
        assertEquals("https://app.example/agreement/user.html", intent.getStringExtra("CONTENT"));
    }
}
