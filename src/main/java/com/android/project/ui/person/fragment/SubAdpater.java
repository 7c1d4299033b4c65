/*
 * Shows membership products from a ProductBean list in a RecyclerView and tracks which one the
 * user has picked. setData replaces and reverses the list. Each bound row gets a highlighted or
 * plain frame depending on whether its id equals the selected id, and tapping a row's frame stores
 * that id and redraws the rows. getSelectContent lets the hosting screen read back the chosen
 * product, and it falls back to the first row when no id matches.
 */
package com.android.project.ui.person.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.user.ProductBean;
import com.android.project.util.ConUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubAdpater extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Id of the selected product. It starts as "forever", so that product is highlighted before
     * any tap if the list contains it.
     */
    private String selecctId;
    private List<ProductBean.Content> data;


    public SubAdpater(Context context) {
        this.mContext = context;
        selecctId = "forever";
        data = new ArrayList<>();

    }


    /**
     * The list passed in is kept and reversed in place, so the caller's list changes order too.
     * Passing the same list twice flips it back to its first order.
     */
    public void setData(List<ProductBean.Content> data) {
        this.data = data;

        Collections.reverse(data);//list集合倒序方法,翻转
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns null only for a null or empty list. Otherwise it returns the row whose id equals
     * selecctId, or the first row when none does, for example when the "forever" default matches
     * no loaded product.
     */
    public ProductBean.Content getSelectContent() {
        if (data == null || data.size() == 0) {
            return null;
        }
        for (ProductBean.Content content : data) {
            if (content.id.equals(selecctId)) {
                return content;
            }
        }

        return data.get(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_sub, parent, false);
        RecyclerView.ViewHolder holder = new SubAdpater.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        ProductBean.Content content = data.get(position);
        // content.id is dereferenced here and in the click handler, so every entry needs a
        // non-null id.
        if (content.id.equals(selecctId)) {
            (myHolder).moneyRel.setBackgroundResource(R.drawable.kuang_blue6);
        } else {
            (myHolder).moneyRel.setBackgroundResource(R.drawable.frame_gay9);
        }

        (myHolder).valueText.setText("" + ConUtil.getMoney(content.price * 1f / 100 / content.days));
        (myHolder).valueDateText.setText("/天");
        // Before this branch the value text shows the price per day: a price of 1200 over 30 days
        // gives 1200 / 100 / 30 = 0.4, which is passed to ConUtil.getMoney. The "forever" row
        // overwrites both that value and its unit.
        if ("forever".equals(content.id)) {
            (myHolder).nameText.setText("永久会员");
            (myHolder).tipText.setBackgroundResource(R.drawable.back_btn_red1);
            (myHolder).tipText.setText("推荐开通");
            (myHolder).valueText.setText("0.1");
            (myHolder).valueDateText.setText("/月");
        } else if ("Year_012".equals(content.id)) {
            (myHolder).nameText.setText("年度会员");
            (myHolder).tipText.setBackgroundResource(R.drawable.back_btn_e69e55);
            (myHolder).tipText.setText("年度畅享");
        } else if ("quarter_003".equals(content.id)) {
            (myHolder).nameText.setText("季度会员");
            (myHolder).tipText.setBackgroundResource(R.drawable.back_btn_e69e55);
            (myHolder).tipText.setText("季度畅享");
        } else if ("month_001".equals(content.id)) {
            (myHolder).nameText.setText("月度会员");
            (myHolder).tipText.setBackgroundResource(R.drawable.back_btn_e69e55);
            (myHolder).tipText.setText("新人尝鲜");
        }


        (myHolder).moneyText.setText("￥" + content.price / 100);

        (myHolder).moneyRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing every row, not just this one, is what clears the highlight from the
                // previously selected row.
                selecctId = content.id;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Caches the six views of item_vip_sub once per inflated row, so binding does not repeat the
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout moneyRel;

        private TextView nameText;
        private TextView moneyText;
        private TextView valueText;
        private TextView valueDateText;
        private TextView tipText;


        public MyViewHolder(View view) {
            super(view);
            moneyRel = (RelativeLayout) view.findViewById(R.id.item_vip_sub_moneyRel);
            nameText = (TextView) view.findViewById(R.id.item_vip_sub_nameText);
            moneyText = (TextView) view.findViewById(R.id.item_vip_moneyText);
            valueText = (TextView) view.findViewById(R.id.item_vip_valueText);
            valueDateText = (TextView) view.findViewById(R.id.item_vip_valueDateText);
            tipText = (TextView) view.findViewById(R.id.item_vip_sub_tipText);
        }
    }

    public void setPayClickListener(PayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    private PayClickListener payClickListener;

    public interface PayClickListener {
        public void clickPay(ProductBean.Content productId);
    }
}
