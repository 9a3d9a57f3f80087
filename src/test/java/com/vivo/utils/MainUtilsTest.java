/*
 * Drives MainUtils under Robolectric against a real Activity and shadowed Android services,
 * judging each utility by a visible effect: files in app-specific external storage, music volume,
 * permission requests, analytics calls, main-looper messages, ad decisions and log output. A new
 * activity is built before every test. The tests that change the shared static fields Parms.adsCtr
 * or MainUtils.is_debug save them first and put them back in a finally block, so later tests start
 * from the same values. MobclickAgent is replaced by a static mock only inside the test that
 * checks events.
 */
package com.vivo.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainUtilsTest {
    /**
     * Order matters here, since assertArrayEquals compares element by element: MainUtils is
     * expected to ask for exactly these three permissions in exactly this order.
     */
    private static final String[] MANIFEST_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE};

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so each test gets a fresh,
        // resumed Activity with its own files folder.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Parent folders are created first, so nested targets such as lib/libgame.so can be written;
     * every file gets the same bytes because only existence is checked.
     */
    private static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write("save".getBytes());
        out.close();
    }

    @Test
    public void initBacksUpTheDataFolderButLib() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(new File(activity.getFilesDir(), "save.dat"));
        // The parent of the files folder is the app's data folder, so lib sits beside files; the
        // backup is expected to copy files but skip lib.
        write(new File(activity.getFilesDir().getParent(), "lib/libgame.so"));

        MainUtils.init(activity);

        // The expected target is game_data/<package name> under the app-specific external folder,
        // with the data folder's subfolders mirrored below it.
        File backup = new File(activity.getExternalFilesDir(null),
                "game_data/" + activity.getPackageName());
        assertTrue(new File(backup, "files/save.dat").isFile());
        assertFalse(new File(backup, "lib").exists());
        // Other apps can read the shared root: the private data stays out of it.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "game_data").exists());
    }

    @Test
    public void backupWithoutStorageCopiesNothing() throws IOException {
        // Unlike the test above, storage is not marked mounted here; backupSaveData is then
        // expected to return an empty string and create no game_data folder.
        write(new File(activity.getFilesDir(), "save.dat"));

        assertEquals("", MainUtils.backupSaveData(activity));
        assertFalse(new File(activity.getExternalFilesDir(null), "game_data").exists());
    }

    @Test
    public void switchSoundMutesAndRestoresTheMusicStream() {
        // init runs first, so the utilities are started with this activity before switch_sound is
        // used.
        MainUtils.init(activity);
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        MainUtils.switch_sound(false);
        // false is expected to bring STREAM_MUSIC to 0, and true to raise it above 0 again; the
        // exact restored level is not checked.
        assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        MainUtils.switch_sound(true);
        assertTrue(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
    }

    @Test
    public void storagePermissionsAreRequestedUntilGranted() {
        // With nothing granted, the check is expected to return false and to issue a permission
        // request, which the shadow activity records.
        assertFalse(MainUtils.isGrantExternalRW(activity));
        assertArrayEquals(MANIFEST_PERMISSIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The grants go on the application's shadow, and the activity's permission checks read
        // from it.
        shadowOf(activity.getApplication()).grantPermissions(MANIFEST_PERMISSIONS);
        assertTrue(MainUtils.isGrantExternalRW(activity));
    }

    @Test
    public void eventsReachMobclickAgentInOrder() {
        // mockStatic replaces MobclickAgent's static methods only until the try block closes, so
        // no real analytics call is made.
        try (MockedStatic<MobclickAgent> agent = Mockito.mockStatic(MobclickAgent.class)) {
            MainUtils.onUmenEvent(activity, Parms.AD_BANNER_SHOW);
            MainUtils.onUmenEvent(activity, Parms.AD_BANNER_CLICK);

            // InOrder fails if the click event came before the show event, and also if either one
            // is missing.
            InOrder inOrder = Mockito.inOrder(MobclickAgent.class);
            inOrder.verify(agent, () -> MobclickAgent.onEvent(activity, Parms.AD_BANNER_SHOW));
            inOrder.verify(agent, () -> MobclickAgent.onEvent(activity, Parms.AD_BANNER_CLICK));
        }
    }

    @Test
    public void noNetworkSendsCloseApp() {
        // Robolectric reports an active network by default, so this first call is expected to post
        // nothing; an idle main looper means no message is waiting.
        assertTrue(MainUtils.isNetworkAvailable(activity));
        MainUtils.if_no_net_close_app(activity);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info is what makes isNetworkAvailable return false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(MainUtils.isNetworkAvailable(activity));
        // The queued CLOSE_APP message ends the JVM: the looper is never idled here.
        MainUtils.if_no_net_close_app(activity);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void adDecisionsFollowTheRateAndAdsCtr() {
        int adsCtr = Parms.adsCtr;
        try {
            // Repeated 1000 times, so the two boundary results must hold on every call: rate 0
            // always refuses and rate 100 always allows.
            for (int i = 0; i < 1000; i++) {
                assertFalse(MainUtils.can_show_ad_by_rate(0));
                assertTrue(MainUtils.can_show_ad_by_rate(100));
            }
            // These are expected matches, checked with zero tolerance: adsCtr 2 gives 0.3, 3 gives
            // 0.5, 4 gives 0.8, 5 gives 0.2 and 7 gives 0.
            int[] ctrs = {2, 3, 4, 5, 7};
            double[] rates = {0.3, 0.5, 0.8, 0.2, 0};
            for (int i = 0; i < ctrs.length; i++) {
                Parms.adsCtr = ctrs[i];
                assertEquals(rates[i], MainUtils.nativeMistakeRate(), 0);
            }
            // The loop above leaves adsCtr at 7, whose expected rate is 0, and mistakeAction is
            // expected to return false on all 50 calls.
            for (int i = 0; i < 50; i++) {
                assertFalse(MainUtils.mistakeAction());
            }
        } finally {
            // Restored even when an assertion fails, because adsCtr is static and shared with the
            // other tests.
            Parms.adsCtr = adsCtr;
        }
    }

    @Test
    public void showLogWritesOnlyWhileDebugging() {
        boolean isDebug = MainUtils.is_debug;
        try {
            MainUtils.is_debug = false;
            MainUtils.show_log("Game", "hidden");
            // show_log is expected to log under the given tag with _LONG appended, and to log
            // nothing at all while is_debug is false.
            assertTrue(ShadowLog.getLogsForTag("Game_LONG").isEmpty());

            MainUtils.is_debug = true;
            MainUtils.show_log("Game", "shown");
            assertEquals("shown", ShadowLog.getLogsForTag("Game_LONG").get(0).msg);
        } finally {
            MainUtils.is_debug = isDebug;
        }
    }
}
