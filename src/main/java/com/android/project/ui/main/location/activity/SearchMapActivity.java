/*
 * Offers live place suggestions for typed text using the AMap Inputtips service. Each text change
 * updates the clear icon, prompt and list, then sends an asynchronous tips query. The query uses
 * the current city from GaoDeLocation, is tagged with LocationUtil.addressSet and is limited to
 * that city. Replies for text that has since changed are dropped, and the rest are shown through
 * TipsAdapter.
 */
package com.android.project.ui.main.location.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.android.project.R;
import com.android.project.data.bean.LocationBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.location.adapter.SearchLocationAdapter;
import com.android.project.ui.main.location.adapter.TipsAdapter;
import com.android.project.util.SoftKeyboardUtil;

import java.util.List;

public class SearchMapActivity extends BaseActivity implements SearchLocationAdapter.OnItemActionListener {


    @BindView(R.id.view_title2_title)
    TextView title;

    @BindView(R.id.view_title2_rightText)
    TextView rightTxt;

    @BindView(R.id.activity_search_location_et)
    EditText searchEt;

    @BindView(R.id.activity_search_location_txt)
    TextView promptTxt;

    @BindView(R.id.activity_search_location_cancel)
    ImageView cancelImg;

    @BindView(R.id.activity_search_location_recycle)
    RecyclerView recyclerView;

    /**
     * Holds the tips from the latest reply whose text still matched the field.
     */
    private TipsAdapter tipsAdapter;


    /**
     * Plain startActivity; CommonlyUsedLocationActivity opens this screen from its add button.
     */
    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, SearchMapActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_location;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        title.setText("搜索地点");
        rightTxt.setVisibility(View.GONE);
        setupSearchWatcher();
        setupRecyclerView();
        // After 500 ms the field takes focus, the cursor moves to the end of any text, and the
        // keyboard is requested.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                searchEt.setFocusable(true);
                searchEt.setFocusableInTouchMode(true);
                searchEt.setSelection(searchEt.getText().length());
                searchEt.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(searchEt);
            }

        }, 500);

    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        tipsAdapter = new TipsAdapter(this);
        recyclerView.setAdapter(tipsAdapter);
    }

    private void setupSearchWatcher() {

        searchEt.addTextChangedListener(new TextWatcher() {

            long lastChangeTime;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastChangeTime = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    cancelImg.setVisibility(View.VISIBLE);
                    promptTxt.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    cancelImg.setVisibility(View.GONE);
                    promptTxt.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // Runs on every edit, including clearing, so a query is built even for an empty
                // keyword.
                search(s.toString());
            }
        });
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }


    @OnClick({R.id.view_title2_closeImg, R.id.activity_search_location_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.activity_search_location_cancel:
                searchEt.setText("");
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard through the focused view's window token after the field is
                // emptied.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }


    private void search(final String s) {
        // With no location fix yet there is no city, so nothing is requested and the old tips stay
        // on screen.
        if (GaoDeLocation.getInstance().gaoDeBean != null
                && GaoDeLocation.getInstance().gaoDeBean.mAMapLocation != null) {

            String city = GaoDeLocation.getInstance().gaoDeBean.mAMapLocation.getCity();
            // The city argument is the city name and addressSet joined by "|": city "X" with
            // addressSet "Y" gives "X|Y".
            InputtipsQuery inputquery = new InputtipsQuery(s, city + "|" + LocationUtil.addressSet);
            inputquery.setCityLimit(true);                        //限制在当前城市
            // A new Inputtips is built for each edit, so several requests can be in flight at
            // once.
            Inputtips inputTips = new Inputtips(SearchMapActivity.this, inputquery);
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> tipList, int rCode) {
                    // Each edit starts its own asynchronous request. Only a response for the
                    // current text replaces the tips.
                    if (searchEt == null || !s.equals(searchEt.getText().toString())) {
                        return;
                    }
                    // rCode is not checked; the list is passed on whatever the result code.
                    tipsAdapter.setTips(tipList);
                }
            });
            inputTips.requestInputtipsAsyn();


        }
    }

    @Override
    public void onLocationSelected(LocationBean loc, int position, int type) {
        Intent data = new Intent();
        data.putExtra("locationBean", loc);
        data.putExtra("position", position);
        data.putExtra("type", type);
        setResult(RESULT_OK, data);
        finish();
    }

}
