package com.unity3d.player;

import android.app.Activity;
import android.os.Environment;

import com.vivo.utils.MainUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Plays the engine's part for a try: starts the utilities with the running Activity, as the
 * game does, and reports one soft-keyboard result. Run it with {@code mvn test -Dtest=HostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without a mounted state the backup copies nothing and returns an empty string, as the
        // test without storage shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gives the backup a file to copy; it should appear as files/save.dat under the backup
        // folder.
        FileOutputStream save = new FileOutputStream(new File(activity.getFilesDir(), "save.dat"));
        save.write("level=3".getBytes());
        save.close();

        MainUtils.init(activity);

        UnityPlayer player = new UnityPlayer();
        // With cancel false and mode 1, the text reaches the engine and the keyboard is reported
        // closed.
        new UnityPlayer$11(player, false, "player one", 1).a();

        File backup = new File(activity.getExternalFilesDir(null),
                MainUtils.SAVE_DATA_PATH + File.separator + activity.getPackageName());
        System.out.println("Save data backed up to: " + backup);
        System.out.println("Backup holds files/save.dat: " + new File(backup, "files/save.dat").isFile());
        System.out.println("Engine received text: " + player.inputString
                + ", keyboard closed: " + player.softInputClosed);
    }
}
