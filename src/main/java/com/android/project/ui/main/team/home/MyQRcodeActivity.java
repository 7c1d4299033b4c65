/*
 * Shows a team's QR code screen. It reads a TeamBean.Content passed in by start, fills the name,
 * team code and logo views, and builds a JSON payload from the team code and the logged-in user's
 * invitation code. A worker thread puts a fixed marker in front of that payload and encodes it as
 * a 1080-pixel QR bitmap with the app icon as its logo. The finished bitmap is posted back through
 * mHandler to qrCodeImg. ScanQRcodeActivity expects this same marker-plus-JSON format, so the two
 * screens must change together.
 */
package com.android.project.ui.main.team.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.view.RoundRectLayout;
import com.android.project.util.GlidUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQRcodeActivity extends BaseActivity {

    @BindView(R.id.activity_myqrcode_iconRel)
    RoundRectLayout iconRel;
    @BindView(R.id.activity_myqrcode_iconTextTop)
    TextView iconTextTop;
    @BindView(R.id.activity_myqrcode_iconTextBottom)
    TextView iconTextBottom;
    @BindView(R.id.activity_myqrcode_iconImg)
    ImageView iconImg;
    @BindView(R.id.activity_myqrcode_name)
    TextView name;
    @BindView(R.id.activity_myqrcode_info)
    TextView info;
    @BindView(R.id.activity_myqrcode_qrCodeImg)
    ImageView qrCodeImg;

    /**
     * Set once in initViewsAndEvents from the intent extra, and null until then.
     */
    private TeamBean.Content content;
    /**
     * If building the JSON throws, this stays null, and the encoded text becomes the marker
     * followed by the word null.
     */
    private String qrContentJson;

    /**
     * The extra key "content" must match the key read back in initViewsAndEvents. The value is
     * read with getSerializableExtra, so it must be Serializable.
     */
    public static void start(Context mContext, TeamBean.Content content) {
        Intent starter = new Intent(mContext, MyQRcodeActivity.class);
        starter.putExtra("content", content);
        mContext.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myqrcode;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected void initViewsAndEvents() {
        //初始化窗口
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return_white);

        mHeadView.setTitle("工程二维码");

        // Callers must go through start so this is non-null, because the next lines dereference
        // it.
        content = (TeamBean.Content) getIntent().getSerializableExtra("content");

        name.setText(content.name);

        info.setText("工程号:" + content.teamCode);


        setLogo(content.logoUrl, content.name, iconRel, iconTextTop, iconTextBottom, iconImg);

        try {
            // This assumes a user is logged in, since user is dereferenced for its invitation
            // code.
            UserBean userBean = LoginManager.getInstance().user;
            String teamCode = content.teamCode;
            String invitationCode = userBean.invitationCode;

            JSONObject object = new JSONObject();
            object.put("teamCode", teamCode);
            object.put("invitationCode", invitationCode);
            qrContentJson = object.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The 1080-pixel code is encoded off the calling thread, and only the finished bitmap is
        // handed to mHandler to update the view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap_Logo = BitmapFactory.decodeResource(getResources(), R.drawable.icon);

                String str = "dakaxiangji" + qrContentJson;
                Log.e("ceshi", "run: str == " + str);

                // 1080 is the edge length of the bitmap in pixels. The modules are black, and the
                // decoded app icon is drawn as the logo.
                final Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(str, 1080, Color.BLACK, bitmap_Logo);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        qrCodeImg.setImageBitmap(qrBitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * With no logo path, this draws a text badge from the name. Four or more characters put the
     * first two on top and the next two below ("ABCDE" gives "AB" and "CD"). Three characters give
     * two plus one ("ABC" gives "AB" and "C"). Shorter names fill the top line alone and hide the
     * bottom line. An empty name falls back to fixed default text. With a path, the badge is made
     * invisible rather than gone, and GlidUtil loads the image.
     */
    @Override
    public void setLogo(String path, String name, View relativeLayout, TextView icon_text1, TextView icon_text2, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            String text1 = "", text2 = "";
            if (TextUtils.isEmpty(name)) {
                name = "工程水印相机";
            }
            // The bottom line is made visible first, so the short-name branch below is the only
            // one that hides it.
            icon_text2.setVisibility(View.VISIBLE);


            if (name.length() >= 4) {
                String substring = name.substring(0, 4);
                text1 = substring.substring(0, 2);
                text2 = substring.substring(2, 4);
            } else if (name.length() == 3) {
                String substring = name.substring(0, 2);
                text1 = substring;
                text2 = name.substring(2, 3);
            } else {
                text1 = name;
                icon_text2.setVisibility(View.GONE);
            }
            icon_text1.setText(text1);
            icon_text2.setText(text2);
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            GlidUtil.showIcon(path, imageView);
        }
    }


    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
