/*
 * Shows a three-option subscription picker for the check-in feature inside DakawangActivity and
 * starts payment through PayManager. initViewsAndEvents groups the 1-, 3- and 6-month views into
 * parallel arrays indexed 0 to 2, which selectedIndex, refreshMonthSelection and loadProduct all
 * share. loadProduct fills names, prices and details from the product-list request and computes
 * the savings shown for the longer plans. The pay button then pays for the loaded product at the
 * selected index. onPayCompleted asks PayManager for the payment result and, once that finishes,
 * makes DakawangActivity reload its status.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.user.ProductBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.pay.PayManager;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.TextViewUtil;
import com.android.project.util.ToastUtils;

public class DaKaWangPayFragment extends BaseFragment {

    @BindView(R.id.fragment_dakawangpay_monthSelectRel)
    RelativeLayout monthSelectRel;
    @BindView(R.id.fragment_dakawangpay_monthNameText)
    TextView monthNameText;
    @BindView(R.id.fragment_dakawangpay_monthMoneyText)
    TextView monthMoneyText;
    @BindView(R.id.fragment_dakawangpay_monthDetailText)
    TextView monthDetailText;
    @BindView(R.id.fragment_dakawangpay_3monthSelectRel)
    RelativeLayout month3SelectRel;
    @BindView(R.id.fragment_dakawangpay_3monthNameText)
    TextView month3NameText;
    @BindView(R.id.fragment_dakawangpay_3monthMoneyText)
    TextView month3MoneyText;
    @BindView(R.id.fragment_dakawangpay_3monthDetailText)
    TextView month3DetailText;
    @BindView(R.id.fragment_dakawangpay_3monthTipsText)
    TextView month3TipsText;
    @BindView(R.id.fragment_dakawangpay_6monthSelectRel)
    RelativeLayout month6SelectRel;
    @BindView(R.id.fragment_dakawangpay_6monthNameText)
    TextView month6NameText;
    @BindView(R.id.fragment_dakawangpay_6monthMoneyText)
    TextView month6MoneyText;
    @BindView(R.id.fragment_dakawangpay_6monthDetailText)
    TextView month6DetailText;
    @BindView(R.id.fragment_dakawangpay_6monthTipsText)
    TextView month6TipsText;

    @BindView(R.id.fragment_dakawangpay_payNotifyContent)
    TextView payNotifyContent;
    @BindView(R.id.fragment_dakawangpay_progressRel)
    RelativeLayout progressRel;

    /**
     * Index 0, 1 or 2 into both the view arrays and product.content; the one-month option is
     * selected first.
     */
    private int selectedIndex = 0;

    private RelativeLayout[] selectRels;
    private TextView[] nameTexts;
    private TextView[] moneyTexts;
    private TextView[] detailTexts;

    /**
     * Holds the last product list parsed by loadProduct; it stays null until a response with data
     * arrives, and payment cannot start before then.
     */
    private ProductBean product;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dakawangpay;
    }

    @Override
    protected void initViewsAndEvents() {
        // Array order matters: slot i must line up with product.content item i from the server.
        selectRels = new RelativeLayout[]{monthSelectRel, month3SelectRel, month6SelectRel};
        nameTexts = new TextView[]{monthNameText, month3NameText, month6NameText};
        moneyTexts = new TextView[]{monthMoneyText, month3MoneyText, month6MoneyText};
        detailTexts = new TextView[]{monthDetailText, month3DetailText, month6DetailText};
        // Builds the agreement text with its two tappable phrases before the default selection is
        // highlighted.
        showPayNotice();
        refreshMonthSelection();
    }

    /**
     * Gives the blue frame only to the selected box and the grey frame to the rest, so it must run
     * after every change to selectedIndex.
     */
    private void refreshMonthSelection() {
        for (int i = 0; i < selectRels.length; i++) {
            if (i == selectedIndex) {
                selectRels[i].setBackgroundResource(R.drawable.kuang_blue3);
            } else {
                selectRels[i].setBackgroundResource(R.drawable.kuang_gay2);
            }
        }
    }


    @OnClick({R.id.fragment_dakawangpay_monthRootRel, R.id.fragment_dakawangpay_3monthRootRel, R.id.fragment_dakawangpay_6monthRootRel,
            R.id.fragment_dakawangpay_closeImg, R.id.fragment_dakawangpay_payBtn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_dakawangpay_monthRootRel:
                selectedIndex = 0;
                refreshMonthSelection();
                break;
            case R.id.fragment_dakawangpay_3monthRootRel:
                selectedIndex = 1;
                refreshMonthSelection();
                break;
            case R.id.fragment_dakawangpay_6monthRootRel:
                selectedIndex = 2;
                refreshMonthSelection();
                break;
            case R.id.fragment_dakawangpay_closeImg:
                ((DakawangActivity) getActivity()).payContainer.setVisibility(View.GONE);
                break;
            case R.id.fragment_dakawangpay_payBtn:
                progressRel.setVisibility(View.VISIBLE);
                // Without a loaded, non-empty product list there is nothing to pay for, so the
                // click ends here.
                if (product == null || product.content == null || product.content.size() == 0) {
                    return;
                }
                // Uses the server product id at the same index as the highlighted box; the
                // progress overlay is hidden again only by PayManager's onFinish callback.
                String productId = product.content.get(selectedIndex).id;
                PayManager.getInstance().pay(getContext(), productId, new PayManager.PayCallback() {
                    @Override
                    public void onFinish() {
                        progressRel.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }


    /**
     * Requests the product list with no parameters and tells HttpClient to parse the body as
     * ProductBean. Progress is shown for the request and hidden in both callbacks.
     */
    public void loadProduct() {
        progressRel.setVisibility(View.VISIBLE);
        HttpClient.get(ApiUrls.PRODUCT_LIST_URL, null, ProductBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                progressRel.setVisibility(View.GONE);
                if (data != null) {
                    product = (ProductBean) data;
                    // A parsed body can still report failure in its success field; in that case
                    // only its message is shown as a toast.
                    if (isRequestSuccess(product.success)) {
                        // Writes one row per returned item into the three-slot view arrays, in
                        // server order.
                        for (int j = 0; j < product.content.size(); j++) {
                            ProductBean.Content item = product.content.get(j);
                            nameTexts[j].setText(item.name);
                            // The price is divided by 100 with integer division, so 1990 becomes
                            // ￥19 and the remainder is dropped.
                            moneyTexts[j].setText("￥" + (item.price / 100));
                            detailTexts[j].setText(item.detail);
                        }
                        int monthPrice = product.content.get(0).price / 100;  // 1个月的开通价格
                        int m3Price = product.content.get(1).price / 100;  // 3个月的开通价格
                        int m6Price = product.content.get(2).price / 100;  // 6个月的开通价格
                        // Savings are the one-month price times the plan length minus the bundle
                        // price, using the truncated values. For example, monthly 20 and
                        // three-month 50 give 20*3-50 = 10.
                        int m3Tips = monthPrice * 3 - m3Price;
                        int m6Tips = monthPrice * 6 - m6Price;
                        month3TipsText.setText("优惠" + m3Tips + "元");
                        month6TipsText.setText("优惠" + m6Tips + "元");
                    } else {
                        ToastUtils.showToast(product.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(msg);
            }
        });
    }


    /**
     * Shows progress while PayManager checks the result. When it finishes, onFinish clears the
     * host's loaded flag, then calls loadSuperStatus and hides progress.
     */
    public void onPayCompleted() {
        progressRel.setVisibility(View.VISIBLE);
        PayManager.getInstance().queryPayResult(new PayManager.PayCallback() {
            @Override
            public void onFinish() {
                DakawangActivity dakawangActivity = ((DakawangActivity) getActivity());
                // 重新加载打卡王界面
                dakawangActivity.loaded = false;
                dakawangActivity.loadSuperStatus();
                progressRel.setVisibility(View.GONE);
            }
        });
    }



    /**
     * TextViewUtil gets the full sentence and its two key phrases and reports the tapped phrase by
     * position. Position 0 opens the VIP agreement page in WebViewActivity, and any other position
     * opens the privacy-policy page. Any exception while building the text is swallowed, leaving
     * the view as laid out.
     */
    private void showPayNotice() {
        try {
            String content = "成为超级打卡王即表示同意《工程水印相机超级打卡王协议》，《工程水印相机隐私政策》。";
            String keyContent1 = "工程水印相机超级打卡王协议";
            String keyContent2 = "工程水印相机隐私政策";
            TextViewUtil.CallBackListener linkClickListener = new TextViewUtil.CallBackListener() {
                @Override
                public void callBack(int keyContentPosition) {

                    if (keyContentPosition == 0) {

                        WebViewActivity.jump(getContext(),"https://static.example/projectconfig/project_vip.html", "VIP用户协议");
                    } else {

                        WebViewActivity.jump(getContext(),"https://static.example/projectconfig/project_privacyPolicy.html", "隐私政策");
                    }
                }
            };
            TextViewUtil.callService(getContext(), content, keyContent1, keyContent2, payNotifyContent, linkClickListener);
        } catch (Exception e) {

        }
    }






    /**
     * No bus events or handler messages are processed by this fragment.
     */
    @Override
    protected void subBusComming(EventCenter e) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

}
