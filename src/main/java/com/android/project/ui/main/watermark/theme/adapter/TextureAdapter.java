/*
 * Shows a list of textures for either the outer ring (type 0) or the inner ring (type 1) of a
 * watermark, with a check mark on selectPosition. setData looks up the texture name saved for a
 * tag and moves the check to the matching entry. A click saves the clicked entry's name under the
 * current tag through TextureUtil, redraws, and calls TextureListener.clickTexture so the host can
 * refresh.
 */
package com.android.project.ui.main.watermark.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.view.TextureBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.watermark.util.TextureUtil;

import java.util.List;

public class TextureAdapter extends BaseRecyclerAdapter {
    private List<TextureBean> data;
    private Context mContext;
    /**
     * Public so the host can read which entry is checked. It starts at 0 and changes only through
     * a name match in setData or a click.
     */
    public int selectPosition;
    private String mWaterMarkTag;
    private int type;
    private TextureListener textureListener;

    public TextureAdapter(Context context, String waterMarkTag, int type, TextureListener listener){
        mContext = context;
        mWaterMarkTag = waterMarkTag;
        this.type = type;
        textureListener = listener;

        // The texture list is fixed per type at construction; setData never reloads it.
        data = TextureUtil.getTextures(type);
    }

    /**
     * If no entry's name equals the saved one, including when the saved name is null,
     * selectPosition keeps its earlier value and no redraw is requested.
     */
    public void setData(String waterMarkTag) {
        mWaterMarkTag = waterMarkTag;

        String selectName = null;
        if (type == 0) {
            selectName = TextureUtil.getOuterRing(waterMarkTag);
        } else if (type == 1) {
            selectName = TextureUtil.getInnerring(waterMarkTag);
        }

        for (int i = 0; i < data.size(); i++) {
            TextureBean textureBean = data.get(i);
            // The first matching name wins; for example, a saved name equal to entry 2's name sets
            // selectPosition to 2 and stops the loop.
            if (textureBean.name.equals(selectName)) {
                selectPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_texture, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final TextureBean textureBean = data.get(position);

        if (type == 0) {
            myViewHolder.imageview.setVisibility(View.VISIBLE);
            myViewHolder.textView.setVisibility(View.GONE);
            myViewHolder.imageview.setImageResource(textureBean.iconDrawable);
        } else if (type == 1) {
            // An inner-ring entry with iconDrawable -1 is the custom-text entry and shows the
            // tag's stored inner-ring text instead of an image.
            if (textureBean.iconDrawable != -1) {
                myViewHolder.imageview.setVisibility(View.VISIBLE);
                myViewHolder.textView.setVisibility(View.GONE);
                myViewHolder.imageview.setImageResource(textureBean.iconDrawable);
            } else {
                myViewHolder.imageview.setVisibility(View.GONE);
                myViewHolder.textView.setVisibility(View.VISIBLE);
                myViewHolder.textView.setText(TextureUtil.getInnerringEdittext(mWaterMarkTag));
            }
        }

        if (position == selectPosition) {
            myViewHolder.selectImg.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.selectImg.setVisibility(View.GONE);
        }

        // position is captured when the row is bound; the full redraw after the click moves the
        // check mark from the old row to this one.
        myViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                notifyDataSetChanged();

                // type picks which TextureUtil setting is written. Any type other than 0 or 1
                // stores nothing but still notifies the listener.
                if (type == 0) {
                    TextureUtil.setOuterRing(mWaterMarkTag, textureBean.name);
                } else if (type == 1) {
                    TextureUtil.setInnerring(mWaterMarkTag, textureBean.name);
                }

                if (textureListener != null) textureListener.clickTexture();
            }
        });
    }

    public interface TextureListener{
        public void clickTexture();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootRel;
        private ImageView imageview;
        private TextView textView;
        private ImageView selectImg;

        public MyViewHolder(View view) {
            super(view);
            rootRel = (RelativeLayout) view.findViewById(R.id.item_texture_rootRel);
            imageview = (ImageView) view.findViewById(R.id.item_texture_imageview);
            textView = (TextView) view.findViewById(R.id.item_texture_textView);
            selectImg = (ImageView) view.findViewById(R.id.item_texture_selectImg);
        }
    }
}
