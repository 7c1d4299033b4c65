/*
 * Runs the membership purchase screen. It lists benefits through VipAdpater and purchasable
 * products through SubAdpater, loads the products from BaseAPI.product, and starts payment for the
 * product chosen in SubAdpater. Payment and the result check go through the PayUtil singleton,
 * with progressRel shown as an overlay while a call is pending and hidden again in its callback.
 * initViewsAndEvents creates both adapters, so it has to run before a product response or a click
 * reaches subAdpater.
 */
package com.android.project.ui.person.fragment;

import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.user.ProductBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.person.VipActivity1;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.TextViewUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.PayUtil;

public class VipFragment extends BaseFragment {
    @BindView(R.id.fragment_vip_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_vip_subscriptionRecycler)
    RecyclerView subRecyclerView;
    @BindView(R.id.fragment_vip_vipProtocoltext)
    TextView vipProtocoltext;
    @BindView(R.id.fragment_vip_yinsizhengceText)
    TextView yinsizhengceText;
    @BindView(R.id.fragment_vip_andText)
    TextView andText;
    @BindView(R.id.fragment_vip_yonghuxieyiText)
    TextView yonghuxieyiText;
    @BindView(R.id.fragment_vip_progressRel)
    RelativeLayout progressRel;

    private VipAdpater vipAdpater;
    private SubAdpater subAdpater;



    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_vip;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter centerData) {

    }

    @Override
    protected void initViewsAndEvents() {
        // setFlags replaces all paint flags rather than adding one, which is why anti-aliasing is
        // switched on again right after underlining.
        yinsizhengceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yinsizhengceText.getPaint().setAntiAlias(true);
        andText.setText("&");
        yonghuxieyiText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yonghuxieyiText.getPaint().setAntiAlias(true);


        vipAdpater=new VipAdpater(getContext());
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        subRecyclerView.setLayoutManager(manager);
        subAdpater=new SubAdpater(getContext());
        subRecyclerView.setAdapter(subAdpater);
        // With nested scrolling off, this list does not scroll on its own but moves with its
        // parent.
        subRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager1=new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager1);
        recyclerView.setAdapter(vipAdpater);
        recyclerView.setNestedScrollingEnabled(false);

        // The request is sent only after subAdpater is attached, because the response writes
        // straight into it.
        requestProduct();

        // Tapping the linked part of the sentence opens the agreement page in WebViewActivity. The
        // type argument is ignored.
        TextViewUtil.callServiceVip(getContext(),"开通前确认 《会员协议》", "会员协议", vipProtocoltext, new TextViewUtil.CallBackListener() {
            @Override
            public void callBack(int type) {
                WebViewActivity.jump(getContext(), "https://static.example/projectconfig/project_vip.html","会员协议");
            }
        });

    }

    public  void  requestProduct(){
        NetRequest.getFormRequest(com.android.project.api.BaseAPI.product, null, ProductBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                // A null response is dropped silently. A failed success flag shows the server's
                // message, and a successful one replaces the product list, which SubAdpater then
                // reverses.
                if(o!=null){
                    ProductBean bean=(ProductBean)o;
                    if(isRequestSuccess(bean.success)){
                        subAdpater.setData(bean.content);
                    }else{
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int i, String s) {
                ToastUtils.showToast(s);
            }
        });
    }

    @OnClick({R.id.fragment_vip_buyBtn,R.id.fragment_vip_yinsizhengceText,R.id.fragment_vip_yonghuxieyiText})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_vip_buyBtn://付款
               // Nothing happens until products have loaded, because getSelectContent returns null
               // only for a missing or empty list.
               if(subAdpater.getSelectContent()==null){
                   return;
               }
                DialogUtil.showPayDilaog(getActivity(), new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            // The selection is read again at confirm time, and payment uses the
                            // product's appleId, not its id.
                            pay(subAdpater.getSelectContent().appleId);
                        }
                    }
                });
                break;
            case R.id.fragment_vip_yinsizhengceText:
                WebViewActivity.jump(getContext(), BaseAPI.getPrivacyPolicyUrl(),"隐私政策");
                break;
            case R.id.fragment_vip_yonghuxieyiText:
                WebViewActivity.jump(getContext(), BaseAPI.getUserAgreementUrl(),"用户协议");
                break;
        }
    }
    private  void pay(String appleId){
        // The overlay stays up until PayUtil invokes the callback.
        progressRel.setVisibility(View.VISIBLE);
        PayUtil.instance().pay(getContext(),appleId, new PayUtil.CallBackListener() {
            @Override
            public void callBack() {
                progressRel.setVisibility(View.GONE);
              }
        });
    }

    public void requestWeiXinPayResult(){
        progressRel.setVisibility(View.VISIBLE);
        PayUtil.instance().requestWeiXinPayResult(new PayUtil.CallBackListener() {
            @Override
            public void callBack() {
                // Requires the fragment to be hosted by VipActivity1, or this cast throws. The
                // pending flag is cleared before user info is requested again.
                VipActivity1 activity=(VipActivity1)getActivity();
                activity.isPaySuccessIng=false;
                activity.requesUserInfo();
                progressRel.setVisibility(View.GONE);
          }
        });
    }
}
