/*
 * Lists the user's cloud albums as cover, name and photo count. setData replaces the contents of
 * the adapter's own list. getItemCount and onBindViewHolder both check UserInfo login state: when
 * signed in, each CloudAlbumBean.Content gets a row that opens PhotoListActivity; when signed out,
 * one placeholder album is shown, and tapping it asks ActionActivity to show login. The context is
 * cast to both Activity and ActionActivity.
 */
package com.android.project.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.logger.OSSCenter;
import com.android.project.pro.bean.album.CloudAlbumBean;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.home.PhotoListActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;
import java.util.List;

public class CloudAlbumAdapter extends RecyclerView.Adapter {

    public List<CloudAlbumBean.Content> data;
    private Context mContext;

    public CloudAlbumAdapter(Context context) {
        this.mContext = context;
        data = new ArrayList<>();
    }

    /**
     * Copies into the existing list rather than keeping the caller's; a null list just empties it.
     */
    public void setData(List<CloudAlbumBean.Content> list){
        data.clear();
        if (list != null){data.addAll(list);}
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = data.size();
        // Signed out always yields one row, whether data is empty or not, so the placeholder shows
        // even before any album loads.
        if (!UserInfo.getInstance().isLogin()) count = 1;
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_cloudalbum,viewGroup,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder mHolder = (MyViewHolder) viewHolder;
        if (UserInfo.getInstance().isLogin()){
            final CloudAlbumBean.Content content = data.get(i);
            // An album with no background uses the bundled default cover; otherwise
            // OSSCenter.getUrl turns the stored value into the image URL.
            if (TextUtils.isEmpty(content.background)){
                GlidUtil.showRoundIcon(R.drawable.icon_default_cover,mHolder.imageView);
            }else{
                GlidUtil.showRoundIcon(OSSCenter.getUrl(content.background),mHolder.imageView);
            }
            mHolder.nameText.setText(content.name);
            // Concatenating with an empty string yields text; passing the int straight to setText
            // would be read as a string resource id.
            mHolder.numText.setText(""+content.imageNum);

            mHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked again at tap time, so a user who signed out after this row
                    // was bound gets the login screen instead of the album.
                    if (!UserInfo.getInstance().isLogin()) {
                        ((ActionActivity)mContext).showLogin();
                    } else {
                        // Opens the album's photos by id and name, with 100 as the request code.
                        PhotoListActivity.jump((Activity) mContext, content.id,content.name,100);
                    }
                }
            });
        }else{
            GlidUtil.showRoundIcon(R.drawable.icon_default_cover,mHolder.imageView);
            mHolder.nameText.setText("默认相册");
            mHolder.numText.setText("0");

            mHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserInfo.getInstance().isLogin()) {
                        ((ActionActivity)mContext).showLogin();
                    }
                }
            });
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView nameText,numText;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView)itemView.findViewById(R.id.item_cloudalbum_image);
            nameText = (TextView)itemView.findViewById(R.id.item_cloudalbum_nameText);
            numText = (TextView)itemView.findViewById(R.id.item_cloudalbum_numText);
        }
    }

}
