/*
 * Searches the place names in LocationFragment.locationList as the user types and returns the
 * chosen one to the caller. Each text change toggles the clear icon, prompt and list, then runs
 * search. An exact name match yields that one entry; otherwise every name containing the text is
 * listed, and if none does, a new LocationBean with type 1 and the typed name is offered. Picking
 * a row in SearchLocationAdapter calls onLocationSelected, which returns the bean, position and
 * type as the result of request 1004.
 */
package com.android.project.ui.main.location.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.data.bean.LocationBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.location.LocationFragment;
import com.android.project.ui.main.location.adapter.SearchLocationAdapter;
import com.android.project.util.SoftKeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseActivity implements SearchLocationAdapter.OnItemActionListener {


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

    private SearchLocationAdapter adapter;

    /**
     * Shares the list object from LocationFragment; search swaps in an empty list only when it was
     * null.
     */
    private List<LocationBean> locations;


    /**
     * Fixed request code 1004, which the caller must match when it handles the result.
     */
    public static void start(final Activity activity) {
        activity.startActivityForResult(new Intent(activity, SearchLocationActivity.class), 1004);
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

        locations = LocationFragment.locationList;
        setupSearchWatcher();
        setupRecyclerView();
        // Runs 500 ms after setup; the null check skips it if the view fields were cleared in the
        // meantime by unbind.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (searchEt == null) {
                    return;
                }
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
        adapter = new SearchLocationAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemActionListener(this);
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
                // Empty text shows the prompt and hides the clear icon and results; any text does
                // the opposite.
                if (s.toString().length() > 0) {
                    cancelImg.setVisibility(View.VISIBLE);
                    promptTxt.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    cancelImg.setVisibility(View.GONE);
                    promptTxt.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                Log.d("ceshi", "afterTextChanged: s.toString() == " + s.toString());
                // Runs on every edit, including a clear to empty text, where search only hides the
                // keyboard.
                search(s.toString());
            }
        });
    }

    private void search(String s) {

        if (locations == null) {
            locations = new ArrayList<LocationBean>();
        }
        // For empty input the adapter's items are left in place, but the list was already hidden
        // by afterTextChanged.
        if (TextUtils.isEmpty(s)) {
            SoftKeyboardUtil.hideSoftInput(this);
            return;
        }

        List<LocationBean> finalResult = new ArrayList<>();
        // An exact match wins: typing "Park" when the list has "Park" and "Park Road" shows only
        // "Park".
        LocationBean exactMatch = findExactLocation(s);
        if (exactMatch != null) {
            finalResult.add(exactMatch);
        } else {
            for (int i = 0; i < locations.size(); i++) {
                String name = locations.get(i).name;
                // Case-sensitive substring test: with "Road" typed, "Park Road" and "Road End" are
                // both kept, in list order.
                if (name.contains(s) || name.contains(s)) {
                    finalResult.add(locations.get(i));
                }
            }
            // nothing matched: offer the typed text itself as an entry
            if (finalResult.size() <= 0) {
                LocationBean locationBean = new LocationBean();
                locationBean.type = 1;
                locationBean.name = s;
                finalResult.add(0, locationBean);
            }
        }
        showResults(finalResult);
    }

    /**
     * Linear scan with String.equals, so case and spacing must match exactly; when names repeat,
     * the first one in the list is returned.
     */
    private LocationBean findExactLocation(String s) {
        for (int i = 0; i < locations.size(); i++) {
            String name = locations.get(i).name;
            if (name.equals(s)) {
                return locations.get(i);
            }
        }
        return null;

    }

    private void showResults(List<LocationBean> locations) {
        adapter.setItems(locations);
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
                // setText("") has already run the watcher and search("") synchronously; the
                // keyboard is then hidden through the focused view's window token.
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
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
