/*
 * Static helpers shared across the app: a debug-gated logger, random gates for ad display, network
 * and permission checks, volume toggling, and a recursive copy of the app's private data directory
 * to external storage. init must run first, because it stores the Context that switch_sound later
 * reads, and it starts the backup straight away. The backup runs backupSaveData, then copyDir2Dst,
 * then copyFile2where, and failures are logged or printed rather than thrown back to init. One
 * static Handler carries the exit request from if_no_net_close_app and also receives the progress
 * ticks sent during the file copy.
 */
package com.vivo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainUtils {
        private static final String TAG = "MainUtils";

        private static final int CLOSE_APP = 0;

        // 本地文件夹的路径
        public static String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Set only by init; switch_sound needs it, so calling that before init fails inside its try
     * and leaves only a debug log.
     */
    private static Context mContext ;

    public static void init(Context context)
    {
        mContext = context;
        // The backup runs on the caller's thread, so init does not return until the whole private
        // data tree has been copied.
        backupSaveData(mContext);
    }

        public static String DEBUG_FILE_NAME = "isDebugMode";
        /**
         * Copied from Parms.isDebug when MainUtils is first loaded; later changes to Parms.isDebug
         * do not reach it unless is_debug is assigned directly.
         */
        public static boolean is_debug = Parms.isDebug;

        public static void show_log(String tag, String msg) {
        if (is_debug)
                {
                        // Logs at error level with the tag suffixed, so tag "Ad" appears as
                        // "Ad_LONG".
                        Log.e(tag + "_LONG", msg);
                }
}

        /**
         * rate works as a percentage: nextInt(100) yields 0..99, so rate 30 passes for 30 of the
         * 100 values, rate 0 or below never passes, and 100 or above always passes.
         */
        public static boolean can_show_ad_by_rate(int rate) {
        Random random = new Random();
        int randomNum = random.nextInt(100);

        MainUtils.show_log(TAG, "random num is : " + randomNum);
        MainUtils.show_log(TAG, "can show rate num is : " + rate);

        if (randomNum < rate) return true;
        else return false;
}

        /**
         * max must be positive or nextInt throws IllegalArgumentException; the result lies in
         * 0..max-1.
         */
        public static int get_random_int(int max) {
        Random random = new Random();
        return random.nextInt(max);
}

        public static void showExceptionLog(String tag, Exception e) {
        if (is_debug)
                {
                        // Only the stack frames are logged, one line each, not the exception
                        // message.
                        StackTraceElement[] ste = e.getStackTrace();
                        for (int i = 0; i < ste.length; i++) {
                                Log.e(tag + "_LONG", ste[i].toString() + "\n");
                        }
                }
        }

        public static final String SAVE_DATA_PATH = "game_data";

    public static void onUmenEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
    }


        /**
         * Maps Parms.adsCtr to a probability: 2 gives 0.3, 3 gives 0.5, 4 gives 0.8, 5 gives 0.2,
         * and any other value, including the default -1, gives 0.
         */
        public static double nativeMistakeRate() {
        if (Parms.adsCtr == 2)
                return 0.3;
        if (Parms.adsCtr == 3)
        return 0.5;
        if (Parms.adsCtr == 4)
        return 0.8;
        if (Parms.adsCtr == 5)
        return 0.2;
        return 0;
}

        public static boolean mistakeAction() {
        double range = nativeMistakeRate();
        // Math.random() is in [0,1), so with adsCtr 3 (rate 0.5) this returns true about half the
        // time, and with rate 0 it never does.
        double ran = Math.random();
        if (ran < range)
                return true;
        else
                return false;
}

        public static void if_no_net_close_app(Context context) {
        if (!isNetworkAvailable(context)) {
                // The exit happens later, when the Handler processes the message on its looper,
                // not inside this call.
                mHandler.sendEmptyMessage(CLOSE_APP);
        }
}

        /**
         * Created when the class loads, so it binds to the looper of the thread that first touches
         * MainUtils; that thread needs a Looper or construction throws.
         */
        private static Handler mHandler = new Handler() {
                @Override
                public void handleMessage(final Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                                // Only what == CLOSE_APP acts; the value 1 sent during file copies
                                // matches no case and is ignored.
                                case CLOSE_APP: {
                                        System.exit(0);
                                        break;
                                }
                        }
                }
        };


        /**
         * Returns true when nothing needs asking: a runtime below API 23, no declared permissions,
         * or every declared permission already granted. Otherwise it requests the missing ones
         * with request code 1 and returns false, and the outcome arrives later through the
         * activity's permission callback.
         */
        public static boolean isGrantExternalRW(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return true;
        }
        String[] myPermissions = getMyPermissions(activity);
        if (myPermissions.length == 0) {
                return true;
        }

        List<String> lackedPermission = new ArrayList<>();
        for (String p : myPermissions){
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                        lackedPermission.add(p);
                }
        }
        if (lackedPermission.size() == 0) {
                return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissons = new String[lackedPermission.size()];
                for (int i = 0; i < lackedPermission.size(); i++){
                        permissons[i] = lackedPermission.get(i);
                }
                activity.requestPermissions(permissons, 1);
        }
        return false;
}

    /**
     * Reads every permission declared in the manifest; on a failed lookup the empty array makes
     * the caller treat it as nothing to request.
     */
    private static String[] getMyPermissions(Activity activity){
        try {
            PackageInfo packageInfo = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return packageInfo.requestedPermissions;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
            return new String[0];
        }
    }

        /**
         * Copies the parent of filesDir into the external files dir under game_data/<package
         * name>. It returns "" on success, when storage is not mounted, or on an outer failure;
         * only an exception from building the path or copying returns its text.
         */
        public static String backupSaveData(Context context) {
        try {
            String srcPath = context.getFilesDir().getParent();
            // Without mounted external storage the destination cannot be written, so it returns
            // before the path is built.
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                return "";
            }
            try {
                String dstPath = context.getExternalFilesDir(null)
                        + File.separator + SAVE_DATA_PATH + File.separator
                        + context.getPackageName();
                copyDir2Dst(context, srcPath, dstPath);
                return "";
            } catch (Exception e) {
                Log.e("xyz",e.toString());
                return e.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

        public static void copyDir2Dst(Context ctx, String srcDir,
        String dstDir) {
        File dir = new File(srcDir);
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
        File file = files[i];

        // Entries named lib are skipped at every depth of the recursion.
        if(file.getName().equals("lib"))continue;

        if (file.isFile()) {
        try {
        copyFile2where(new FileInputStream(file), dstDir
        + File.separator + file.getName());
        } catch (Exception e) {
        e.printStackTrace();
        }
        } else {
        // Subdirectories recurse with matching destination paths, mirroring the tree; destination
        // folders are only created by copyFile2where, so an empty source folder produces nothing.
        copyDir2Dst(ctx, file.getAbsolutePath(), dstDir
        + File.separator + file.getName());
        }
        }
        }

        /**
         * Takes over the given stream and closes it, along with the output file, through
         * try-with-resources; an existing destination file is truncated and rewritten.
         */
        public static void copyFile2where(InputStream oInputStream, String dstFilePath) {
        File file = new File(dstFilePath);
        File parent = file.getParentFile();
        // Missing destination folders are created first, since opening the output stream needs
        // them.
        if (!parent.exists()) {
        parent.mkdirs();
        }
        try (InputStream input = oInputStream;
                FileOutputStream oFileOutputStream = new FileOutputStream(dstFilePath)) {
        byte buffer[] = new byte[1024];
        long oldTime = System.currentTimeMillis();
        int readByteCount;
        // read returns -1 at the end; the > 0 test also stops on a zero-byte read.
        while ((readByteCount = input.read(buffer)) > 0) {
        long currentTime = System.currentTimeMillis();
        // At most one tick per 500 ms of copying, so a copy lasting 1.2 s posts about two
        // messages.
        if (currentTime - oldTime > 500) {
        mHandler.sendEmptyMessage(1);
        oldTime = currentTime;
        }
        oFileOutputStream.write(buffer, 0, readByteCount);
        oFileOutputStream.flush();
        }
        } catch (Exception e) {
        e.printStackTrace();
                }

        }

    public static void switch_sound(boolean Notsilence) {
        try {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (Notsilence) {
                    // 50 is an absolute volume index on the music stream's scale, not a percent; 0
                    // mutes it.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 50, AudioManager.FLAG_VIBRATE);
                    MainUtils.show_log(TAG, "RINGING 取消静音");
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_VIBRATE);
                    MainUtils.show_log(TAG, "RINGING 已被静音");
                }
            }
        } catch (Exception e) {
            showExceptionLog(TAG, e);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
