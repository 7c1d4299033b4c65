/*
 * Shows a password string in a RecyclerView with one character per item. setData left-pads short
 * strings with spaces and stores the result as a char array. Binding gives each character the same
 * left padding, font and scaled text size. For this reason setData must run before the items can
 * show: until then the count is zero.
 */
package com.android.project.ui.main.watermark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.FontUtil;

/**
 * Des: 密码 适配器
 */


public class WMSecurityAdapter extends RecyclerView.Adapter {

    public char[] securitys;
    private Context mContext;
    private int gapSize;

    private String tag;
    private float scale;
    private float securityScale;
    /**
     * Padding target: each character missing below 17 becomes two spaces in front of the string.
     */
    private final int lenght = 17;

    public WMSecurityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Worked example: "1234" has 4 chars, so space is 13, 26 spaces are prefixed and 30 items
     * show. An empty or null string becomes 34 spaces, and a string of 17 or more characters is
     * kept unpadded.
     */
    public void setData(String security, int gapSize, String tag, float scale, float securityScale) {
        this.gapSize = gapSize;
        this.tag = tag;
        this.scale = scale;
        this.securityScale = securityScale;
        int space = 0;
        if (TextUtils.isEmpty(security)) {
            security = "";
            space = lenght;
        } else {
            space = lenght - security.length();
        }
        if (space > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < space; i++) stringBuffer.append("  ");
            security = stringBuffer.toString() + security;
        }
        securitys = security.toCharArray();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (securitys == null) {
            return 0;
        }
        return securitys.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_security, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.securityText.setText(Character.toString(securitys[position]));

        // gapSize becomes the left padding of every character, which sets the spacing between
        // them.
        myViewHolder.securityText.setPadding(gapSize, 0, 0, 0);

        FontUtil.setTypeface(myViewHolder.securityText, FontUtil.getRLGFontName(tag, "type_security_rlg"));
        // The base size 6.2 is multiplied by securityScale and then by scale inside setTextSize,
        // in dip units; for example, scales 1.5 and 2 give 18.6dip.
        setTextSize(myViewHolder.securityText, 6.2f * securityScale, scale);
    }

    public void setTextSize(TextView textView, float size, float scale) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size * scale);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView securityText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            securityText = itemView.findViewById(R.id.item_security_securityText);
        }
    }

    /**
     * Reads a string resource through the application instance rather than the adapter's context.
     */
    public String getStrId(int strId) {
        return BaseApplication.mApplication.getResources().getString(strId);
    }
}
