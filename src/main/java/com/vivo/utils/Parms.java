/*
 * Global static settings read across the app: ad slot and account identifiers, analytics event
 * names, display intervals and rates, and fixed view IDs. Nothing here computes anything; other
 * code reads the fields directly and can overwrite the non-final ones at runtime, so what a reader
 * sees depends on when it reads. isDebug and adsCtr feed MainUtils, which copies isDebug once at
 * class load but reads adsCtr on every call.
 */
package com.vivo.utils;

import java.util.ArrayList;

public class Parms {

        /**
         * Values for BANNER_HORIZONTAL_POSITION, from left through centered to right.
         */
        public static final int GRAVITY_LEFT = 0;
        public static final int GRAVITY_CENTER_HORIZONTAL = 1;
        public static final int GRAVITY_RIGHT = 2;

        public static String SPLASH_SCREEN_ORIENTATION = "1";

        public static final String inter_name = "插屏";
        public static final String splash_name = "开屏";
        public static final String banner_name = "banner";
        public static final String video_name = "视频";

        public static String my_close_img_name = "tansparent_img.png";
        public static String COPY_ASSETS_DIR_NAME = "Android__obb";
        public static final String PRODUCT_REWARD_INDEX = "PRODUCT_REWARD_INDEX";

        /**
         * Starts empty and is shared by every reader, since it is a single static list.
         */
        public static ArrayList<String> NATIVE_ONE_POS_ID_LIST = new ArrayList<String>();

        public static int RewardType = 1;

        public static String AD_APP_ID = "YOUR_AD_APP_ID";
        public static String GAME_APP_ID = "YOUR_GAME_APP_ID";
        public static String GAME_PRIV_KEY = "";
        public static String GAME_PUBLIC_KEY = "";
        public static String PAY_PRIV_KEY = "";
        public static String PAY_PUB_KEY = "";
        public static String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
        public static String NATIVE_ONE_POS_ID = "YOUR_BANNER_POS_ID";
        public static String NATIVE_INTER_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
        public static String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
        public static String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
        public static String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";

        public static String APP_KEY = "YOUR_APP_KEY";

        public static String APP_TOKEN = "fake_app_token";
        public static String APPSECRET = "YOUR_APP_SECRET";
        public static String PRODUCT_NU = "";

        /**
         * Consecutive view IDs 17 to 27; each must stay distinct so a lookup by ID finds the
         * intended view.
         */
        public static final int FLOAT_WINDOWS_IMG_ID = 17;
        public static final int JILIAD_CLOSEIMG_ID = 18;
        public static final int FLOAT_WINDOWS_IMG_CLOSE_ID = 19;
        public static final int JILI_FRAMELAYOUT_1_ID = 20;
        public static final int REVIEW_VIEW_CLOSE_BUTTON_ID = 21;
        public static final int REVIEW_BUTTON_1_ID = 22;
        public static final int REVIEW_BUTTON_2_ID = 23;
        public static final int REVIEW_CLOSEIMG_ID = 24;
        public static final int DIY_AD_CLOSEIMG_ID = 25;
        public static final int DIY_AD_CONTENTIMG_ID = 26;
        public static final int DIY_AD_FULL_SCREEN_ID = 27;

        /**
         * MainUtils.is_debug copies this once when MainUtils loads, so it has to be set before
         * that class is first used.
         */
        public static boolean isDebug = false;
        public static String UMENG_KEY = "YOUR_UMENG_KEY";
        public static String UMENG_CHANNEL = "vivo";
        public static String CHANNEL_ID = "vivo";
        public static String ZYKEY = "";
        public static String CP_NAME = " ";
        public static String QQGROUP_KEY = " ";
        public static String CP_ID = "YOUR_CP_ID";
        /**
         * Event-name strings of the kind MainUtils.onUmenEvent takes as eventName; renaming one
         * changes the name that gets reported.
         */
        public static String AD_INTER_SHOW = "ad_inter_show";
        public static String AD_INTER_CLICK = "ad_inter_click";
        public static String AD_INTER_CLOSE = "ad_inter_close";
        public static String AD_BANNER_SHOW = "ad_banner_show";
        public static String AD_BANNER_CLICK = "ad_banner_click";
        public static String AD_BANNER_CLOSE = "ad_banner_close";
        public static String AD_SPLASH_SHOW = "ad_splash_show";
        public static String AD_SPLASH_CLICK = "ad_splash_click";
        public static String AD_VIDEO_SHOW = "ad_video_show";
        public static String AD_VIDEO_CLICK = "ad_video_click";
        public static String AD_VIDEO_CLOSE = "ad_video_close";
        public static String AD_VIDEO_REWARD = "ad_video_reward";
        public static String MIDAS_APPKEY = "";
        public static String NEED_AD_FLAG = "1";
        public static int adsType = 2;
        /**
         * -1 matches no case in MainUtils.nativeMistakeRate, so mistakeAction returns false until
         * this is set to a value from 2 to 5.
         */
        public static int adsCtr = -1;
        /**
         * If passed to MainUtils.can_show_ad_by_rate, the default 20 passes for 20 of the 100
         * possible draws.
         */
        public static int QGROUP_CLOSE_UNUSE_RATE = 20;
        public static int BANNER_HORIZONTAL_POSITION = GRAVITY_CENTER_HORIZONTAL;
        /**
         * mod_banner_internal_time can replace this at runtime, so readers should not cache it.
         */
        public static long BANNER_SHOW_INTERVAL = 30000;
        public static long VIDEO_SHOW_INTERVAL = 240000;
        public static boolean USE_SPECIAL_KEZI = false;
        public static boolean BANNER_IN_TOP = false;
        public static boolean launchPause = false;

        public static boolean NEED_QQGROUP_FLOAT = false;
        public static String need_show_more_game = "0";
        public static final String PRODUCT_NAME = "product_name";
        public static final String PRODUCT_DESC = "product_desc";
        public static final String PRODUCT_MONEY = "product_money";
        public static final String PRODUCT_ORDER = "product_order";

        /**
         * Replaces the banner interval outright with no range check, so callers must pass the same
         * unit as the 30000 default.
         */
        public static void mod_banner_internal_time(long time) {
                BANNER_SHOW_INTERVAL = time;
        }
        /**
         * Starts false, and nothing in this class sets it.
         */
        public static boolean sdk_has_init = false;
        public static int user_age = 18;

}
