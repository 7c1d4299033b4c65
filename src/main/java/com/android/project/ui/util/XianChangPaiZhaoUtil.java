/*
 * Decides whether two image views are shown by combining a persisted on/off switch with a static
 * flag set per watermark. The switch is stored as a long under KEY_XIANCHANGPAIZHAO with default
 * 1, so it reads as on until turned off. setIsYuandaoJinWei sets the flag from
 * WaterMarkTypeUtil.showXCPZImg for a watermark name and refreshes visibility. The views are
 * visible only when both the flag and the switch are true. clickSwitchbtn flips the stored switch
 * and redraws its icon, but does not change visibility.
 */
package com.android.project.ui.util;

import android.view.View;
import android.widget.ImageView;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.util.SharedPreferencesUtil;

//  用来控制显示是否现场拍照
public class XianChangPaiZhaoUtil {
    public static final String KEY_XIANCHANGPAIZHAO = "key_xianchangpaizhao";
    /**
     * Process-wide and reset to false on each start; only setIsYuandaoJinWei changes it.
     */
    private static boolean isYuandaoJinWei = false;  //是否是圆道经纬类型  默认false

    private static int select = 1;     //默认开启状态

    //显示现场拍照开关
    public static boolean isShowXianChangPaiZhao() {
        long mselect = SharedPreferencesUtil.getInstance().getLongValue(KEY_XIANCHANGPAIZHAO, select);
        // Any stored value other than 0 reads as on, so an unset key with default 1 gives true.
        return !((int) mselect == 0);
    }

    public static void setShowXianChangPaiZhao(boolean b) {
        if (b) {
            SharedPreferencesUtil.getInstance().setLongValue(KEY_XIANCHANGPAIZHAO, 1L);
        } else {
            SharedPreferencesUtil.getInstance().setLongValue(KEY_XIANCHANGPAIZHAO, 0L);
        }
    }

    public static void clickSwitchbtn(ImageView imageView) {
        // Example: stored 1 reads true, so 0 is written and the icon becomes the _n image.
        setShowXianChangPaiZhao(!isShowXianChangPaiZhao());
        initSwitchbtn(imageView);
    }

    public static void initSwitchbtn(ImageView imageView) {
        if (isShowXianChangPaiZhao()) {
            imageView.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            imageView.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
    }

    public static void initViewShow(ImageView imageView, ImageView watermarkImageView){
        if(isLoadXianchangPaiZhao()){
            imageView.setVisibility(View.VISIBLE);
            // The watermark view is optional and may be null; imageView must not be.
            if (watermarkImageView != null){
                watermarkImageView.setVisibility(View.VISIBLE);
            }
        }else{
            imageView.setVisibility(View.GONE);
            if (watermarkImageView != null){
                watermarkImageView.setVisibility(View.GONE);
            }
        }
    }
    public static void setIsYuandaoJinWei(ImageView imageView, ImageView watermarkImageView,String watermarkName){
        if(WaterMarkTypeUtil.showXCPZImg(watermarkName)){
            isYuandaoJinWei = true;
        }else{
            isYuandaoJinWei = false;
        }
        initViewShow(imageView,watermarkImageView);
    }

    //是否加载现场拍照图
    public static boolean isLoadXianchangPaiZhao(){
        return isYuandaoJinWei && isShowXianChangPaiZhao();
    }
}
