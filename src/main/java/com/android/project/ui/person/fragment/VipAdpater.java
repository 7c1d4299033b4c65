/*
 * Fills a fixed comparison table of benefits in a RecyclerView, with one row per entry built in
 * the constructor. Row 0 acts as a header and shows its three strings in bold. Every later row
 * shows its first string as text and turns each of the other two into either an icon or text,
 * according to its value. Nothing in the adapter changes the list after construction.
 */
package com.android.project.ui.person.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;

import java.util.ArrayList;

public class VipAdpater extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<VipItemBean> data;


    /**
     * The first entry is the header. In the rest, "0" and "1" in the second argument and "0" in
     * the third argument are codes read by onBindViewHolder, not display text.
     */
    public VipAdpater(Context context) {
        this.mContext = context;
        data = new ArrayList<>();
        data.add(createVipItemBean("会员权益","免费","会员"));
        data.add(createVipItemBean("水印拍照","0","0"));
        data.add(createVipItemBean("图片加水印","0","0"));
        data.add(createVipItemBean("无广告","1","0"));
        data.add(createVipItemBean("关闭官方Logo","1","0"));
        data.add(createVipItemBean("新建多个水印","1","0"));
        data.add(createVipItemBean("解锁所有水印","1","0"));
        data.add(createVipItemBean("解锁拼图","1","0"));
        data.add(createVipItemBean("水印移动","1","0"));
        data.add(createVipItemBean("保存原图","1","0"));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private  class VipItemBean{
        public  String  quanyi;
        public  String  vip;
        public  String  mianfei;
    }
    /**
     * The parameter order is quanyi, mianfei, vip, which differs from the order the fields are
     * declared in, so callers must follow this signature.
     */
    private  VipItemBean  createVipItemBean(String quanyi,String mianfei,String vip){
            VipItemBean bean=new VipItemBean();
            bean.quanyi=quanyi;
            bean.mianfei=mianfei;
            bean.vip=vip;
             return  bean;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip, parent, false);
        RecyclerView.ViewHolder holder = new VipAdpater.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        VipItemBean bean=data.get(position);

        myHolder.quanyiText.setText(bean.quanyi);

        // Holders are recycled, so each branch sets the background, bold state and visibility of
        // every view it uses. Without that, a header holder reused for a benefit row would keep
        // its bold text and hidden images.
        if(position==0){
            myHolder.rootLinear.setBackgroundResource(R.drawable.back_empty);
            myHolder.quanyiText.getPaint().setFakeBoldText(true);

            myHolder.mianfeiText.setVisibility(View.VISIBLE);
            myHolder.mianfeiText.setText(bean.mianfei);
            myHolder.mianfeiText.getPaint().setFakeBoldText(true);

            myHolder.vipText.setVisibility(View.VISIBLE);
            myHolder.vipText.setText(bean.vip);
            myHolder.vipText.getPaint().setFakeBoldText(true);

            myHolder.mianfeiImg.setVisibility(View.GONE);
            myHolder.vipImg.setVisibility(View.GONE);

        }else{
            myHolder.rootLinear.setBackgroundResource(R.drawable.frame_gay9);


            myHolder.quanyiText.getPaint().setFakeBoldText(false);
            myHolder.mianfeiText.getPaint().setFakeBoldText(false);
            myHolder.vipText.getPaint().setFakeBoldText(false);

            // Second column: "0" shows icon_vip_chuji, "1" shows icon_vip_free_no, and any other
            // value is shown as text. Only row 0 holds such a value, and row 0 never reaches this
            // branch.
            if(bean.mianfei.equals("0")){
                myHolder.mianfeiText.setVisibility(View.GONE);
                myHolder.mianfeiImg.setVisibility(View.VISIBLE);
                myHolder.mianfeiImg.setImageResource(R.drawable.icon_vip_chuji);
            }else if(bean.mianfei.equals("1")){
                myHolder.mianfeiText.setVisibility(View.GONE);
                myHolder.mianfeiImg.setVisibility(View.VISIBLE);
                myHolder.mianfeiImg.setImageResource(R.drawable.icon_vip_free_no);
            }else{
                myHolder.mianfeiText.setVisibility(View.VISIBLE);
                myHolder.mianfeiImg.setVisibility(View.GONE);
                myHolder.mianfeiText.setText(bean.mianfei);
            }

            // Third column: "0" shows vipImg with the image its layout gives it, and any other
            // value is shown as text.
            if(bean.vip.equals("0")){
                myHolder.vipText.setVisibility(View.GONE);
                myHolder.vipImg.setVisibility(View.VISIBLE);
            }else{
                myHolder.vipText.setVisibility(View.VISIBLE);
                myHolder.vipImg.setVisibility(View.GONE);
                myHolder.vipText.setText(bean.vip);
            }
        }

    }

    /**
     * Holds the row's root and its three text and two image views, looked up once when the row is
     * inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLinear;
        private TextView quanyiText;
        private TextView mianfeiText;
        private ImageView mianfeiImg;
        private TextView vipText;
        private ImageView vipImg;

        public MyViewHolder(View view) {
            super(view);
            rootLinear=(LinearLayout)view.findViewById(R.id.item_vip_rootLinear);

            quanyiText = (TextView) view.findViewById(R.id.item_vip_quanyiText);
            mianfeiText = (TextView) view.findViewById(R.id.item_vip_mianfeiText);
            mianfeiImg=(ImageView)view.findViewById(R.id.item_vip_mianfeiImg);
            vipText = (TextView) view.findViewById(R.id.item_vip_vipText);
            vipImg=(ImageView)view.findViewById(R.id.item_vip_vipImg);
        }
    }


}
