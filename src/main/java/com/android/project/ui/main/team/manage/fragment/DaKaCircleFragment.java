/*
 * Lists the team's check-in records for one date, five per page, and marks every date that has
 * records on the host activity's calendar. initViewsAndEvents loads the marked dates and page 1
 * for today. onDateSelected and refreshSelectedDate restart paging at page 1 for a date, and
 * load-more asks for the next page of selectedDate. loadFirstPage, loadRecords and the load-more
 * listener share pageNum and selectedDate. The host must be a TeamManagerActivity, because
 * markSignDates casts to it.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.CircleDateBean;
import com.android.project.pro.bean.team.DaKaCircleBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.adapter.DaKaCircleAdapter;
import com.android.project.ui.main.team.manage.session.PageCacheHolder;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.DateUtil;
import com.android.project.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaKaCircleFragment extends BaseFragment {

    @BindView(R.id.fragment_dakacircle_networkError)
    View networkError;
    @BindView(R.id.fragment_dakacircle_progressRel)
    RelativeLayout progressRel;
    @BindView(R.id.fragment_dakacircle_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_dakacircle_swipeRefresh)
    SmartRefreshLayout swipeRefresh;    //刷新控件


    private PageCacheHolder manageModel;
    /**
     * Date strings returned by loadSignDates; only markSignDates reads them.
     */
    private List<String> signDates;
    /**
     * currentDate is today's date as formatted by DateUtil at start-up. selectedDate is the date
     * of the last records request, and load-more pages through it.
     */
    private String currentDate,selectedDate;
    private DaKaCircleAdapter adapter;
    /**
     * Page number of the latest records request: 1 means the reply replaces the list, a higher
     * number means its rows are appended.
     */
    private int pageNum=1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dakacircle;
    }

    @Override
    public void handleMessage(Message msg) {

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
        manageModel = new PageCacheHolder();
        currentDate=DateUtil.formatDate(System.currentTimeMillis());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new DaKaCircleAdapter(getActivity(),0);
        adapter.date=currentDate;
        recyclerView.setAdapter(adapter);
        // The calendar marks and the first page of today's records are requested separately, and
        // neither callback waits for the other.
        loadSignDates();
        loadFirstPage(currentDate);
        refreshList();
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum advances before the request and steps back on failure, so the next
                // load-more asks for the failed page again.
                pageNum++;
                loadRecords(selectedDate);
            }
        });
    }

    /**
     * Reloads page 1 for the last requested date; does nothing before any records request has been
     * made.
     */
    public void refreshSelectedDate(){
        if (selectedDate==null)
            return;
          loadFirstPage(selectedDate);
    }

    /**
     * Returns early when the views are not bound. Otherwise it turns load-more back on, since an
     * earlier empty page may have disabled it, and resets the counter so the reply replaces the
     * list.
     */
    private void loadFirstPage(String date){
        if (swipeRefresh==null)
            return;
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        pageNum=1;
        loadRecords(date);
    }

    /**
     * Fetches the dates in a single page of up to 365 entries; only those returned in that page
     * get marked.
     */
    public void loadSignDates(){
        HashMap<String,String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("pageNum", "1");
        params.put("pageSize", "365");
        HttpClient.request(ApiUrls.signDateUrl, params, CircleDateBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object result, int code, String msg) {
                if (result!=null){
                    CircleDateBean circleDateBean=((CircleDateBean)result);
                    if (isRequestSuccess(circleDateBean.success)){
                        signDates=circleDateBean.content.list;
                        if (signDates!=null&&signDates.size()>0){
                            markSignDates();
                        }
                    }else{
                        ToastUtils.showToast(circleDateBean.message);
                    }
                }
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        });
    }
    /**
     * Requests page pageNum of records for date; the request parameter carrying the date is named
     * "data". The full-screen progress shows only for page 1, because load-more has its own footer
     * spinner.
     */
    private void loadRecords(String date){
        if (pageNum==1)
            progressRel.setVisibility(View.VISIBLE);
        networkError.setVisibility(View.GONE);
        selectedDate=date;
        HashMap<String,String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("data", date);
        params.put("pageNum", pageNum+"");
        params.put("pageSize", "5");
        HttpClient.request(ApiUrls.signRecordUrl, params, DaKaCircleBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object result, int code, String msg) {

                networkError.setVisibility(View.GONE);
                progressRel.setVisibility(View.GONE);
                swipeRefresh.finishLoadMore();
                if (result!=null){
                    DaKaCircleBean daKaCircleBean=((DaKaCircleBean)result);
                    if (isRequestSuccess(daKaCircleBean.success)){
                        recyclerView.setVisibility(View.VISIBLE);
                        // Page 1 also brings the signed and unsigned counts, which are stored on
                        // the adapter together with the date before the new rows are set.
                        if (pageNum==1){
                            adapter.date=date;
                            adapter.unSignNum=daKaCircleBean.content.unSignNum;
                            adapter.signNum=daKaCircleBean.content.signNum;
                            adapter.setData(daKaCircleBean.content.cameraTeamImageInfos);
                            refreshAdapter();
                            // Scrolls back to the top after 500 ms so a new date starts at its
                            // first row. The null check covers the views being unbound during the
                            // delay.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (recyclerView!=null)
                                   recyclerView.scrollToPosition(0);
                                }
                            }, 500);
                        }else{
                            // A later page that is null or empty ends paging for this date until
                            // loadFirstPage enables load-more again.
                            if (daKaCircleBean.content.cameraTeamImageInfos!=null&&daKaCircleBean.content.cameraTeamImageInfos.size()!=0){
                                adapter.addData(daKaCircleBean.content.cameraTeamImageInfos);
                            }else{
                                swipeRefresh.setEnableLoadMore(false);
                            }
                        }
                    }else{
                        ToastUtils.showToast(daKaCircleBean.message);
                    }
                }
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Views are null-checked here because the reply can arrive after unbind has
                // cleared them.
                if (swipeRefresh!=null){
                    swipeRefresh.finishLoadMore();
                }
                if (networkError!=null){
                    networkError.setVisibility(View.VISIBLE);
                }
                if (progressRel!=null)
                    progressRel.setVisibility(View.GONE);
                if (pageNum>1)
                    pageNum--;
                adapter.refresh();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    private void refreshAdapter() {
        adapter.refresh();
    }

    /**
     * Sets the adapter's date and redraws before the request, so the list shows the new date at
     * once, then loads page 1.
     */
    public void onDateSelected(String date) {
        adapter.date=date;
        adapter.refresh();
        loadFirstPage(date);
        Log.e("ceshi", "onCalendarSelect: date == " + date);
    }

    /**
     * A null or empty list removes the row at dataPosition, otherwise the row's images are
     * replaced. dataPosition must still be valid for adapter.items, and this fragment has no empty
     * view to update.
     */
    public void updateImageInfo(int dataPosition,ArrayList<CameraTeamImage> cameraTeamImages){
        if (cameraTeamImages == null || cameraTeamImages.size() == 0) {
            adapter.items.remove(dataPosition);
        } else {
            adapter.items.get(dataPosition).cameraTeamImageInfos = cameraTeamImages;
        }
        adapter.refresh();
        refreshAdapter();
    }

    /**
     * Splits each entry on "-" and reads year, month and day in that order; an entry with fewer
     * than three parts or with non-numeric parts throws. Entries are keyed by the Calendar's
     * toString, so repeated dates collapse into one mark. The map is handed to the host's calendar
     * view and also stored in TeamHolder's schemeDates.
     */
    private void markSignDates(){
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < signDates.size(); i++) {
            String[]str=signDates.get(i).split("-");
            int year = Integer.parseInt(str[0]);
            int month = Integer.parseInt(str[1]);
            int day = Integer.parseInt(str[2]);
            map.put(createScheme(year,month,day,-15885074,"").toString(), createScheme(year,month,day,-15885074,""));
        }
        ((TeamManagerActivity) getActivity()).mCalendarView.setSchemeDate(map);
        TeamHolder.getInstance().schemeDates=map;
    }

    private void refreshList() {
        adapter.refresh();
    }

    /**
     * Builds a calendar-library Calendar for one day with a scheme color and scheme text, the
     * value type setSchemeDate expects in its map.
     */
    private Calendar createScheme(int year, int month, int day, int color, String text) {
        Calendar scheme = new Calendar();
        scheme.setYear(year);
        scheme.setMonth(month);
        scheme.setDay(day);
        scheme.setSchemeColor(color);
        scheme.setScheme(text);
        return scheme;
    }

}
