/*
 * Starts MainActivity under Robolectric and checks three things: its bridge WebView loads the
 * local origin, the bundled index page exists in assets, and the app's launch intent targets this
 * activity.
 */
package com.wellevio.ekybe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensTheBundledWebApp() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        // Registered before setup so that any WebView package lookup during activity creation
        // finds one.
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // If the asset is missing, open throws an IOException, which fails the test.
        activity.getAssets().open("public/index.html").close();
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage("com.wellevio.ekybe").getComponent().getClassName());
    }
}
