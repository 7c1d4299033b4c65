/*
 * Shows the winners of one lottery phase in three grids, for first, second and third prize, each
 * with a summary line. start passes the phase and an isMain flag; initViewsAndEvents reads them,
 * sets up the second and third grids and requests the winners. On success the first grid is built
 * with 1 or 3 columns depending on its winner count, then each grade is filtered out and shown. If
 * the screen was not opened with isMain and the server reports isWin 1, a GetAwardDialog is shown
 * with the user's own wins.
 */
package com.android.project.ui.main.luckdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.luckdraw.AwardDetailBean;
import com.android.project.pro.bean.luckdraw.GetAwardBean;
import com.android.project.pro.bean.luckdraw.Winning;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.luckdraw.adapter.AwardDetailAdapter;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AwardDetailActivity extends BaseActivity {
    @BindView(R.id.activity_awarddetail_recyclerView0)
    RecyclerView recyclerView0;

    @BindView(R.id.activity_awarddetail_recyclerView1)
    RecyclerView recyclerView1;

    @BindView(R.id.activity_awarddetail_recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.activity_awarddetail_tips0)
    TextView tips0;

    @BindView(R.id.activity_awarddetail_tips1)
    TextView tips1;

    @BindView(R.id.activity_awarddetail_tips2)
    TextView tips2;

    /**
     * Stays 1 when the start intent carries no "phase" extra.
     */
    private int phase = 1;
    private boolean isMain;
    private AwardDetailAdapter firstPrizeAdapter;
    private AwardDetailAdapter secondPrizeAdapter;
    private AwardDetailAdapter thirdPrizeAdapter;

    /**
     * The extra keys "phase" and "isMain" must match the ones read in initViewsAndEvents.
     */
    public static void start(Context context, int phase, boolean isMain) {
        Intent intent = new Intent(context, AwardDetailActivity.class);
        intent.putExtra("phase", phase);
        intent.putExtra("isMain", isMain);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_awarddetail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        isMain = getIntent().getBooleanExtra("isMain", false);
        phase = getIntent().getIntExtra("phase", phase);
        mHeadView.setLeftButton(R.drawable.icon_return);
        // For phase 3, the title reads "第3期中奖名单".
        mHeadView.setTitleText("第" + phase + "期中奖名单");

        // The second and third grids always have 3 columns; the first grid is built only after the
        // response, because its column count depends on the data.
        GridLayoutManager mGridLayoutManager0 = new GridLayoutManager(this, 3);
        recyclerView1.setLayoutManager(mGridLayoutManager0);
        secondPrizeAdapter = new AwardDetailAdapter(this);
        recyclerView1.setAdapter(secondPrizeAdapter);

        GridLayoutManager mGridLayoutManager1 = new GridLayoutManager(this, 3);
        recyclerView2.setLayoutManager(mGridLayoutManager1);
        thirdPrizeAdapter = new AwardDetailAdapter(this);
        recyclerView2.setAdapter(thirdPrizeAdapter);

        requestAwardDetail();
    }

    /**
     * Makes a new layout manager and adapter on each call; firstPrizeAdapter stays null until this
     * runs in onSuccess.
     */
    private void setupFirstPrizeGrid(int spanCount) {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, spanCount);
        recyclerView0.setLayoutManager(mGridLayoutManager);
        firstPrizeAdapter = new AwardDetailAdapter(this);
        recyclerView0.setAdapter(firstPrizeAdapter);
    }

    private void requestAwardDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phase", phase + "");
        HttpClient.request(ApiUrls.AWARD_DETAIL_URL, map, AwardDetailBean.class, new ResponseCallback() {

            // A failed request is ignored, so all three grids stay empty.
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(Object data, int code, String msg) {
                if (data != null) {
                    AwardDetailBean bean = (AwardDetailBean) data;
                    if (isRequestSuccess(bean.success)) {
                        List<Winning> winnings = bean.content.winning;
                        // The filters return null when the server sends no winning list.
                        List<Winning> result0 = filterFirstPrize(winnings);
                        // A single first prize winner is shown in one column
                        if (result0 != null && result0.size() != 1) {
                            setupFirstPrizeGrid(3);
                        } else {
                            // Reached with exactly one winner and also when the list is null; an
                            // empty list takes the 3-column branch above.
                            setupFirstPrizeGrid(1);
                        }
                        // formatTips returns "" for a null or empty list, which blanks that
                        // grade's summary.
                        String text0 = formatTips(result0);
                        tips0.setText(text0);
                        firstPrizeAdapter.setWinnings(result0);

                        List<Winning> result1 = filterSecondPrize(winnings);
                        String text1 = formatTips(result1);
                        tips1.setText(text1);
                        secondPrizeAdapter.setWinnings(result1);

                        List<Winning> result2 = filterThirdPrize(winnings);
                        String text2 = formatTips(result2);
                        tips2.setText(text2);
                        thirdPrizeAdapter.setWinnings(filterThirdPrize(winnings));

                        // The claim dialog appears only when isMain was false and the server
                        // reports isWin 1.
                        if (!isMain) {
                            if (bean.content.isWin == 1) {
                                showGetAwardDialog(bean);
                            }
                        }
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }
        });
    }

    /**
     * The dialog is shown first and then given its data: page 1, this phase, the isWin flag and a
     * new list copied from userWins, which is empty when userWins is null.
     */
    private void showGetAwardDialog(AwardDetailBean bean) {
        GetAwardDialog dialog = GetAwardDialog.newInstance(1);
        dialog.show(getSupportFragmentManager(), "AwardDetailActivity");
        GetAwardBean getAwardBean = new GetAwardBean();
        getAwardBean.page = 1;
        getAwardBean.phase = phase;
        getAwardBean.isWin = bean.content.isWin;
        getAwardBean.winning = new ArrayList<>();
        if (bean.content.userWins != null) {
            getAwardBean.winning.addAll(bean.content.userWins);
        }
        dialog.setAwardData(getAwardBean);
    }

    /**
     * Uses the first winner's grade and description with the list size. For example, two grade-2
     * winners with rewardDes "X" give "二等奖：X 共2人获奖". A grade outside 1 to 3 gets no prefix.
     */
    private String formatTips(List<Winning> list) {
        if (list != null && list.size() != 0) {
            Winning w = list.get(0);
            String res = "";
            if (w.rewardGrade == 1) {
                res = "一等奖：";
            } else if (w.rewardGrade == 2) {
                res = "二等奖：";
            } else if (w.rewardGrade == 3) {
                res = "三等奖：";
            }
            res += w.rewardDes + " 共" + list.size() + "人获奖";
            return res;
        }
        return "";
    }

    /**
     * All three filters work alike: null in gives null out, otherwise the winners of one grade are
     * returned in their original order.
     */
    private List<Winning> filterFirstPrize(List<Winning> list) {
        if (list == null) {
            return null;
        }
        List<Winning> result = new ArrayList<>();
        for (Winning w : list) {
            if (w.rewardGrade == 1) {
                result.add(w);
            }
        }
        return result;
    }

    private List<Winning> filterSecondPrize(List<Winning> list) {
        if (list == null) {
            return null;
        }
        List<Winning> result = new ArrayList<>();
        for (Winning w : list) {
            if (w.rewardGrade == 2) {
                result.add(w);
            }
        }
        return result;
    }

    private List<Winning> filterThirdPrize(List<Winning> list) {
        if (list == null) {
            return null;
        }
        List<Winning> result = new ArrayList<>();
        for (Winning w : list) {
            if (w.rewardGrade == 3) {
                result.add(w);
            }
        }
        return result;
    }

    @Override
    public void handleMessage(Message message) {

    }
}
