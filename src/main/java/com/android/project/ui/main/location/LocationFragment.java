/*
 * Shows a searchable list of saved and nearby addresses for the watermark location and sends the
 * chosen address to whichever host activity holds this fragment. initData stores the caller's
 * LOCATIONTYPE_* value, rebuilds the static data list in setData from the database plus LBS points
 * of interest (or the local-album feature address), and refreshes the lock controls. Typing in the
 * search box filters data into a temporary list through getDataSub, and the adapter's
 * clickListener callbacks add, delete, apply or lock entries. The locked address is kept in shared
 * preferences under "key_constant_location", and initLockBtn reads it to decide which controls are
 * shown. The static data and locationList fields belong to the class, not to one instance, and
 * each setData call replaces them.
 */
package com.android.project.ui.main.location;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.db.Util.DBLocationUtil;
import com.android.project.db.bean.LocationBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.gaodelbs.GaoDeBean;
import com.android.project.ui.gaodelbs.GaoDeLocation;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.location.adapter.LocationAdapter;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.util.CityShowList;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import com.android.project.view.BuildContentView;
import com.baidu.location.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址 Fragment
 */
public class LocationFragment extends BaseFragment implements LocationAdapter.ClickListener {
    /**
     * Full address list: saved database rows first, then the LBS entries that setData appends.
     * Search results are built from it but never replace it. It is static, so it outlives the
     * fragment's views.
     */
    public static List<LocationBean> data;
    /** The listed places as SearchLocationActivity searches them. */
    public static List<com.android.project.data.bean.LocationBean> locationList;
    /**
     * Created in initRecycleView and fed either the full data list or a filtered copy through
     * addData.
     */
    private LocationAdapter mLocationAdapter;
    /**
     * True while the adapter shows a filtered list from getDataSub. setData then leaves the
     * adapter alone, so a running search is not overwritten.
     */
    private boolean isTempData;

    @BindView(R.id.fragment_locationstreet_stringListView) StringListView stringListView;
    @BindView(R.id.fragment_locationstreet_searchEdit) EditText searchEdit;
    @BindView(R.id.fragment_locationstreet_locationRecyclerView) RecyclerView myRecyclerView;
    /**
     * albumNameLinear and locationRecyclerRel are shown alternately: entering lock selection shows
     * the list panel, and locking or unlocking shows this one again.
     */
    @BindView(R.id.fragment_localpicture_albumNameLinear) LinearLayout albumNameLinear;
    @BindView(R.id.fragment_location_locationRecyclerRel) RelativeLayout locationRecyclerRel;
    @BindView(R.id.fragment_locationstreet_searchRel) RelativeLayout searchRel;
    @BindView(R.id.fragment_locationstreet_lockImg) ImageView lockImg;
    @BindView(R.id.fragment_locationstreet_lockText) TextView lockText;
    @BindView(R.id.fragment_locationstreet_buildContentView) BuildContentView buildContentView;
    @BindView(R.id.fragment_locationstreet_title) TextView title;
    @BindView(R.id.fragment_locationstreet_addLinear) LinearLayout addLinear;
    @BindView(R.id.fragment_locationstreet_refreshLinear) LinearLayout refreshLinear;
    @BindView(R.id.fragment_locationstreet_searchDeleteImg) ImageView deleteImg;
    @BindView(R.id.fragment_location_addressList) RelativeLayout addressList;
    @BindView(R.id.fragment_locationstreet_progress) ProgressBar progress;

    /**
     * Passed to initData and handed back unchanged to the host's setLocationData, so the host can
     * tell which screen asked for the address.
     */
    public final static int LOCATIONTYPE_VIEW = 0;                  //外层水印
    public final static int LOCATIONTYPE_BUILDEDITFRAGMENT = 1;     //建筑物编辑
    public final static int LOCATIONTYPE_POLICEEDITFRAGMENT = 2;
    public final static int LOCATIONTYPE_COMMONEDITFRAGMENT = 3;    //普通界面
    private int locationType;

    @Override
    protected void initViewsAndEvents() {
        // initRecycleView must run before initLockBtn, because initLockBtn writes the lock path
        // into the adapter that initRecycleView creates.
        initRecycleView();
        initEdit();
        initLockBtn();
        initStringListView();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
        myRecyclerView.setLayoutManager(layoutmanager);
        mLocationAdapter = new LocationAdapter(getContext(), this);
        mLocationAdapter.setListener(this);
        myRecyclerView.setAdapter(mLocationAdapter);
    }

    private void initLockBtn() {
        // A non-empty value means an address is locked. Search, refresh and add are then hidden
        // and the button offers unlocking. An empty value restores those controls and offers
        // locking. The adapter receives the same value.
        String lock = SharedPreferencesUtil.getInstance().getValue("key_constant_location");
        mLocationAdapter.locationPath = lock;
        if (TextUtils.isEmpty(lock)){
            lockImg.setImageResource(R.drawable.icon_lock_up);
            lockText.setText("锁定");
            searchRel.setVisibility(View.VISIBLE);
            refreshLinear.setVisibility(View.VISIBLE);
            addLinear.setVisibility(View.VISIBLE);
        }else{
            lockImg.setImageResource(R.drawable.icon_lock_open);
            lockText.setText("开锁");
            searchRel.setVisibility(View.GONE);
            refreshLinear.setVisibility(View.GONE);
            addLinear.setVisibility(View.GONE);
        }
    }

    private void initEdit() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            long actionTime;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                actionTime = System.currentTimeMillis();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text.
                if(s.toString().length() > 0){
                    deleteImg.setVisibility(View.VISIBLE);
                }else{
                    deleteImg.setVisibility(View.GONE);
                }
                // Every edit re-runs the filter, including the setText("") calls in the click
                // handlers. An empty string restores the full list.
                getDataSub(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int type, String buildTitle, String buildMsg) {
                // Text confirmed in the create-address view is saved and applied like a typed
                // custom address.
                addPath(buildMsg);
            }
        });

    }

    /**
     * type  取 LOCATIONTYPE_* 之一，选中地址时回传给宿主界面
     */
    public void initData(int type){
        locationType = type;
        // Cleared before setData so the rebuilt full list reaches the adapter even if a search was
        // showing.
        isTempData = false;
        setData();
        initLockBtn();
    }

    public void setData(){
        setTitle();
        // Reloaded from the database on every call, so LBS entries appended by an earlier call are
        // dropped rather than duplicated.
        data = DBLocationUtil.getLocationData();
        if (data == null){
            data = new ArrayList<>();
        }
        //LBS定位
        if(BaseWaterMarkView.pageType == 0){
            //百度LBS
            if(LocationUtil.getInstance().baiDuLBSBean != null && LocationUtil.getInstance().baiDuLBSBean.pois != null){
                // These points of interest add only their name, with no distance or snippet.
                List<Poi> pois = LocationUtil.getInstance().baiDuLBSBean.pois;
                if (pois == null || pois.isEmpty()) {
                } else {
                    for (int i = 0; i < pois.size(); i++) {
                        Poi poi = pois.get(i);
                        LocationBean sqLocationBean = new LocationBean();
                        sqLocationBean.locationPath = poi.getName();
                        data.add(sqLocationBean);
                    }
                }
            }
            //高德LBS
            if(GaoDeLocation.getInstance().gaoDeBean != null && GaoDeLocation.getInstance().gaoDeBean.pois != null){
                // These entries also keep id, distance and snippet. Entries whose address is null,
                // empty or only whitespace are skipped.
                List<GaoDeBean.GDPoiBean> gdPois = GaoDeLocation.getInstance().gaoDeBean.pois;
                for (GaoDeBean.GDPoiBean poi : gdPois){
                    if (!TextUtils.isEmpty(poi.address) && !TextUtils.isEmpty(poi.address.trim())){
                        LocationBean locationBean = new LocationBean();
                        locationBean.locationPath = poi.address;
                        locationBean.mapId = poi.id;
                        locationBean.distance = poi.distance;
                        locationBean.snippet = poi.snippet;
                        data.add(locationBean);
                    }
                }
            }
        }else if(BaseWaterMarkView.pageType == 1){
            //本地相册显示定位地址
            if (!TextUtils.isEmpty(LocationUtil.mLocalFeature)){
                // With pageType 1, only the local-album feature address is added, and only when it
                // is non-empty. Other pageType values add no LBS entries.
                LocationBean sqLocationBean = new LocationBean();
                sqLocationBean.locationPath = LocationUtil.mLocalFeature;
                data.add(sqLocationBean);
            }
        }
        // Mirrors data one-to-one in the other LocationBean type: locationPath becomes name and
        // snippet becomes address, so rows without a snippet get a null address.
        locationList = new ArrayList<>();
        for (LocationBean row : data) {
            com.android.project.data.bean.LocationBean place = new com.android.project.data.bean.LocationBean();
            place.name = row.locationPath;
            place.address = row.snippet;
            place.distance = row.distance;
            locationList.add(place);
        }
        // During a search the adapter keeps the filtered list. data is still refreshed, so the
        // next filter uses the new entries.
        if (!isTempData){
            addData(data);
        }
    }

    /**
     * 更换标题
     */
    private void setTitle() {
        // Keeps the current title when the view is unbound or no city is available.
        if (title != null && !TextUtils.isEmpty(CityShowList.getCity())){
            title.setText(CityShowList.getCity());
        }
    }

    /**
     * 按输入内容过滤地址列表
     */
    private void getDataSub(String str) {
        // Creates an empty list if setData has not run yet, so filtering finds nothing instead of
        // failing.
        if (data == null){
            data = new ArrayList<>();
        }
        //输入为空时显示完整列表
        if (TextUtils.isEmpty(str)){
            // An empty query also closes the keyboard and leaves search mode.
            SoftKeyboardUtil.hideSoftInput(getActivity());
            isTempData = false;
            addData(data);
            return;
        }
        List<LocationBean> tempData = new ArrayList<>();
        // An exact locationPath match shows only that entry. Otherwise every entry containing the
        // text is listed, below a new type-1 entry holding the text. Example: with data ["North
        // Gate", "North Park"], input "North" gives ["North"(type 1), "North Gate", "North Park"],
        // and "North Park" gives just that entry. Matching is case-sensitive, and each
        // locationPath must be non-null.
        LocationBean tempLocation = isEqualLocation(str);
        if (tempLocation != null){
            tempData.add(tempLocation);
        }else{
            for (int i = 0; i < data.size(); i++) {
                String iStr = data.get(i).locationPath;
                if (iStr.contains(str) || iStr.contains(str)){
                    tempData.add(data.get(i));
                }
            }
            //添加到第一个位置
            LocationBean locationBean = new LocationBean();
            locationBean.type = 1;
            locationBean.locationPath = str;
            // Index 0 puts the typed text first, ahead of the matches.
            tempData.add(0, locationBean);
        }
        isTempData = true;
        addData(tempData);
    }

    private void addData(List<LocationBean> tempData) {
        mLocationAdapter.setData(tempData);
    }

    //是否 我已创建
    private LocationBean isEqualLocation(String s) {
        // Returns the first entry whose locationPath equals s exactly, or null if none does.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).locationPath.equals(s)){
                return data.get(i);
            }
        }
        return null;
    }

    @OnClick({R.id.fragment_locationstreet_close, R.id.fragment_locationstreet_lockLinear, R.id.fragment_locationstreet_refreshLinear
            , R.id.fragment_locationstreet_searchDeleteImg, R.id.fragment_locationstreet_addressRel, R.id.fragment_locationstreet_addLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_locationstreet_addLinear:
                // Opens the create-address view. The entered text comes back through the listener
                // set in initEdit.
                buildContentView.setVisibility(View.VISIBLE);
                buildContentView.setData(0, "创建新地址", null, null);
                break;
            case R.id.fragment_locationstreet_addressRel:
                // Opens the city picker. The choice is handled in initStringListView.
                setStringListViewVisibility();
                break;
            case R.id.fragment_locationstreet_close:
                // Clearing the box restores the full list through the watcher, and the host then
                // receives CONSTANT.address.
                searchEdit.setText("");
                setLocationPath(CONSTANT.address);
                break;
            case R.id.fragment_locationstreet_lockLinear:       //锁定按钮
                searchEdit.setText("");
                // An empty adapter path means nothing is locked, so this click enters lock
                // selection by showing the list with isLockAddress(true). Otherwise it unlocks: it
                // clears the stored path and BaseWaterMarkView.sLocation. initLockBtn then
                // re-reads the preference to update the controls.
                if (TextUtils.isEmpty(mLocationAdapter.locationPath)) {
                    albumNameLinear.setVisibility(View.GONE);
                    locationRecyclerRel.setVisibility(View.VISIBLE);
                    mLocationAdapter.isLockAddress(true);
                }else {
                    SharedPreferencesUtil.getInstance().setValue("key_constant_location", "");
                    albumNameLinear.setVisibility(View.VISIBLE);
                    locationRecyclerRel.setVisibility(View.GONE);
                    mLocationAdapter.isLockAddress(false);
                    BaseWaterMarkView.sLocation = null;
                }
                initLockBtn();
                break;
            case R.id.fragment_locationstreet_refreshLinear:    //刷新按钮
                // Clears BaseWaterMarkView.sLocation, then shows the progress overlay in place of
                // the list for 1200 ms before restoring the list and showing a toast.
                BaseWaterMarkView.sLocation = null;
                progress.setVisibility(View.VISIBLE);
                addressList.setVisibility(View.VISIBLE);
                myRecyclerView.setVisibility(View.INVISIBLE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.setVisibility(View.GONE);
                        addressList.setVisibility(View.GONE);
                        myRecyclerView.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(BaseApplication.getStringByResId(R.string.location_refresh_end));
                    }
                }, 1200);
                break;
            case R.id.fragment_locationstreet_searchDeleteImg:  //删除搜索文字
                searchEdit.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 锁定地址 单个地址
     * @param locationBean
     */
    private void closeSelectLocation(LocationBean locationBean) {
        // A null bean leaves the stored lock unchanged. In either case the controls are refreshed
        // from preferences and the list panel gives way to albumNameLinear.
        if (locationBean != null){
            String locationPath = locationBean.locationPath;
            SharedPreferencesUtil.getInstance().setValue("key_constant_location", locationPath);

        }
        initLockBtn();

        albumNameLinear.setVisibility(View.VISIBLE);
        locationRecyclerRel.setVisibility(View.GONE);
        mLocationAdapter.isLockAddress(false);
    }

    /**
     * 设置地址
     * @param locationPath
     */
    private void setLocationPath(String locationPath){
        // Only MainActivity and LocalEditActivity receive the address; any other host gets
        // nothing.
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).setLocationData(locationPath, locationType);
        }else if (getActivity() instanceof LocalEditActivity){
            ((LocalEditActivity) getActivity()).setLocationData(locationPath, locationType);
        }
    }

    private void initStringListView() {
        stringListView.setClickListener(new StringListView.ClickListener() {
            @Override
            public void setContent(int position, int type) {
                // Type 2 is the city list opened by setStringListViewVisibility. The chosen
                // position is stored before setTitle reads the city again.
                if (type == 2){
                    SharedPreferencesUtil.getInstance().setLongValue("key_cityshowlist_position", position);
                    setTitle();
                }
            }
        });
    }

    /**
     * stringListView 弹框
     */
    public void setStringListViewVisibility() {
        stringListView.setVisibility(View.VISIBLE);
        // Type 2 must match the type checked in the callback set in initStringListView.
        stringListView.setType(2, null);
    }

    @Override
    public void clickListener(LocationBean locationBean, int position, int type) {
        // type selects the action: 0 applies the entry, or adds it when position is -1; 1 adds; 2
        // deletes it from the database and from data; 3 locks the entry at position in data and
        // applies it. The search box is cleared afterwards, which refreshes the list through the
        // text watcher.
        SoftKeyboardUtil.hideSoftInput(getActivity());
        if (type == 0){
            if (position == -1){
                // 添加
                addPath(locationBean.locationPath);
            }else{
                // 设置当前水印文字信息
                setLocationPath(locationBean.locationPath);
            }
        }else if (type == 1){
            addPath(locationBean.locationPath);
        }else if (type == 2){
            DBLocationUtil.deleteItem(locationBean);
            data.remove(locationBean);
        }else if (type == 3){
            // 锁定地址
            closeSelectLocation(data.get(position));
            setLocationPath(data.get(position).locationPath);
            ToastUtils.showToast("锁定地址后，地址将不会变动");
        }
        searchEdit.setText("");
    }

    private void addPath(String path) {
        // When saveLocationPath returns null nothing changes. Otherwise the saved row goes to the
        // head of data and is applied to the host at once.
        LocationBean locationBean = DBLocationUtil.saveLocationPath(path);
        if (locationBean != null){
            data.add(0, locationBean);
            setLocationPath(locationBean.locationPath);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, so this fragment does not ask the base class to register it for event-bus
        // events.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_locationstreet;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {
    }

}
