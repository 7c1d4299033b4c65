/*
 * Keeps an on/off switch for ads as an int in shared preferences. Ads are on for any non-zero
 * stored value; with nothing stored, the default 0 keeps them off.
 */
package com.android.project.ui.util;

import com.android.project.util.SharedPreferencesUtil;

public class AdvertUtil {

    private static final String Key_advert = "AdvertUtil_Key_advert";


   public static boolean isShowAdvert(){
       int status = SharedPreferencesUtil.getInstance().getIntValue(Key_advert,0);
       // Any non-zero status, negative ones included, counts as on.
       if(status == 0){
           return false;
       }
       return true;
   }

   public static void setShowAdvert(int status){
       SharedPreferencesUtil.getInstance().setIntValue(Key_advert,status);
   }
}
