/*
 * Shows the title, message and optional thumbnail from the intent extras in an AlertDialog over
 * the show_from_wx layout; onCreate builds it once through initView.
 */
package com.pritavo.markcamera.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.pritavo.markcamera.R;

public class ShowFromWXActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_from_wx);

        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("showmsg_title");
        String message = getIntent().getStringExtra("showmsg_message");
        byte[] thumbData = getIntent().getByteArrayExtra("showmsg_thumb_data");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);

        // Only a non-empty byte array gets an image view. With null or empty data the dialog shows
        // the title and message alone. If the bytes do not decode, decodeByteArray returns null
        // and the image view stays blank.
        if(thumbData != null && thumbData.length > 0)
        {
            ImageView imageView = new ImageView(this);
            Bitmap bmp = BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length);
            imageView.setImageBitmap(bmp);
            builder.setView(imageView);
        }

        builder.show();
    }

}
