/*
 * Shared Robolectric setup for the app tests. Each test starts with an empty notification list, an
 * installed Play services package, and a MobileApiServer loaded from the sample data whose URL is
 * stored as server_url. AsyncTask work is held on a paused executor and runs only when settle
 * drains it, so tests control when background work finishes.
 */
package com.welrazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.server.MobileApiServer;

/** A device with Play services, pointed at a fresh server stand-in with the sample data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected final PausedExecutorService executor = new PausedExecutorService();
    protected Application app;
    protected MobileApiServer server;

    @Before
    public void startDevice() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // The list is static and would otherwise carry over from one test to the next.
        WBApplication.notifications.clear();
        app = RuntimeEnvironment.getApplication();
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        server = MobileApiServer.start(0, new File("stubs/server/sample-data.json"));
        // commit writes synchronously, so the URL is in place before any activity reads it.
        prefs().edit().putString("server_url", server.url()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /** Runs background tasks and the main looper until both are idle. */
    protected void settle() {
        // Idling the looper can queue tasks, and running tasks can post back to the looper, so the
        // loop ends only when a pass runs no task.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.runAll() > 0);
    }

    protected String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog is showing.
        return dialog != null && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    protected void setOffline() {
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
    }
}
