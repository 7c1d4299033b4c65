/*
 * Editor that lets the user enter a title and a content string, or a longitude and latitude pair,
 * and offers a list of earlier contents stored in the database, ordered by how often each was
 * used. Callers fill it with setData or setLatLng and get the result through ClickListener.
 * Confirm validates the fields, records the content in history, passes on position, title and
 * content, and hides the view and keyboard; closing passes nulls instead. The inner adapter reads
 * and deletes history rows and can copy a row into the content field.
 */
package com.android.project.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.Util.DBContentHistoryUtil;
import com.android.project.db.bean.ContentHistoryBean;
import com.android.project.util.DialogUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;

import java.util.List;

public class BuildContentView extends FrameLayout implements View.OnClickListener {
    /**
     * Resource text for already-hidden content; setData treats content equal to it as empty.
     */
    private String hideStr;

    private TextView titleText;
    private RelativeLayout historyTitleRel;
    private RecyclerView recyclerView;
    private ContentHistoryAdapter contentHistoryAdapter;
    private View topView;
    private ImageView returnIcon;
    /**
     * Index supplied by the caller and handed back unchanged in every listener callback.
     */
    private int position;
    private TextView contentEditText;
    private EditText titleEdit;
    private EditText contentEdit;
    private LinearLayout titleLinear;
    private LinearLayout contentLinear;
    private TextView titleEditText;



    public BuildContentView(Context context) {
        super(context);
        init();
    }

    public BuildContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        hideStr = getResources().getString(R.string.hidden_already);

        LayoutInflater.from(getContext()).inflate(R.layout.view_buildcontent_edit,this);
        topView = findViewById(R.id.fragment_buildcontent_edit_titleTopView);
        returnIcon = findViewById(R.id.fragment_build_edit_closeImg);
        returnIcon.setOnClickListener(this);
        returnIcon.setImageResource(R.drawable.icon_return);
        findViewById(R.id.fragment_build_edit_confirm).setOnClickListener(this);
        findViewById(R.id.fragment_buildcontent_edit_clearBtn).setOnClickListener(this);
        titleText = findViewById(R.id.fragment_build_edit_title);
        historyTitleRel = findViewById(R.id.fragment_buildcontent_edit_historyTitleRel);

        titleLinear = findViewById(R.id.view_buildcontent_edit_titleLinear);
        contentLinear = findViewById(R.id.view_buildcontent_edit_contentLinear);
        titleEditText = findViewById(R.id.view_buildcontent_edit_titleText);
        titleEdit = findViewById(R.id.view_buildcontent_edit_titleEdit);
        contentEditText = findViewById(R.id.view_buildcontent_edit_contentText);
        contentEdit = findViewById(R.id.view_buildcontent_edit_contentEdit);


        recyclerView = findViewById(R.id.fragment_buildcontent_edit_historyRecycle);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is an inner class, so it can reach contentEdit and initHistoryTilte of this
        // view.
        contentHistoryAdapter = new ContentHistoryAdapter(getContext());
        recyclerView.setAdapter(contentHistoryAdapter);
    }

    // 隐藏头部标题
    public void goneTopView(){
        topView.setVisibility(GONE);
    }

    /**
     * A null title hides the title row, and confirm then reports the title as null. A non-null
     * title shows the row and makes it required.
     */
    public void setData(int position,String pageTitl ,String title,String content){
        this.position = position;

        titleText.setText(pageTitl);

        titleEditText.setText("标题");
        contentEditText.setText("内容");

        // Reloads history from the database each time the editor is opened.
        contentHistoryAdapter.setData();
        initHistoryTilte();

        if(title == null){
            titleLinear.setVisibility(GONE);
            titleEdit.setText("");
        }else {
            titleLinear.setVisibility(VISIBLE);
            titleEdit.setText(title);
        }
        // Posted first but run 500 ms later, after the content text is set below, so the cursor
        // lands at the end of the new content before the keyboard is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取EditText焦点
                contentEdit.setFocusable(true);
                contentEdit.setFocusableInTouchMode(true);
                //将光标移至文字末尾
                contentEdit.setSelection(contentEdit.getText().length());
                contentEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(contentEdit);//弹起键盘
            }
        }, 500);


        if(content == null ||  content.equals(hideStr)){
            contentEdit.setText("");
        }else {
            contentEdit.setText(content);
        }

    }
    // 编辑经纬度
    public void setLatLng(String lat,String lng){
        // Uses position 0 for callers that edit a single coordinate pair.
        setLatLng(0,lat,lng);
    }

    // 编辑经纬度
    public void setLatLng(int position,String lat,String lng){
        this.position = position;
        // The title row is always shown here, so confirm requires both fields.
        titleLinear.setVisibility(VISIBLE);
        titleText.setText("编辑经纬度");
        // These labels switch confirm into coordinate validation, which checks the title label
        // text.
        titleEditText.setText("经度");
        contentEditText.setText("纬度");

        // String concatenation turns a null argument into the text null rather than leaving the
        // field empty.
        titleEdit.setText("" +lat);
        contentEdit.setText("" +lng);
        contentHistoryAdapter.setData();
        initHistoryTilte();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取EditText焦点
                titleEdit.setFocusable(true);
                titleEdit.setFocusableInTouchMode(true);
                //将光标移至文字末尾
                titleEdit.setSelection(titleEdit.getText().length());
                titleEdit.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(titleEdit);//弹起键盘

            }
        }, 500);

    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_build_edit_closeImg:
                closePage();
                break;
            case R.id.fragment_build_edit_confirm:
                String title = titleEdit.getText().toString();
                String content = contentEdit.getText().toString();

                // The title is required only while its row is shown; otherwise it is reported as
                // null.
                if(titleLinear.getVisibility() == VISIBLE){
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showToast(R.string.noEmpty_title);
                        return;
                    }
                }else {
                    title = null;
                }

                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(R.string.noEmpty_content);
                    return;
                }
                //  如果输入的是 经纬度
                if(titleEditText.getText().equals("经度")){

                    try {
                        // title is not null here, because coordinate mode always shows the title
                        // row and an empty title has already returned.
                        Double.parseDouble(title.trim());
                    }catch (Exception e){
                        ToastUtils.showLongToast("经纬度必须是数字");
                        return;
                    }

                    try {
                        Double.parseDouble(content.trim());
                    }catch (Exception e){
                        ToastUtils.showLongToast("经纬度必须是数字");
                        return;
                    }

                }

                // Content that is already in the loaded history reuses that row; new content gets
                // a row keyed by the current time in milliseconds. Each save increments times,
                // which decides the entry's rank in the list.
                ContentHistoryBean bean =  contentHistoryAdapter.getSampeContent(content);
                if(bean == null){
                    bean = new ContentHistoryBean();
                    bean.id = System.currentTimeMillis();
                    bean.content = content;
                }
                bean.times ++;
                bean.updateTime =System.currentTimeMillis();
                DBContentHistoryUtil.saveUpdateItem(bean);

                    // The listener receives the title as null when the title row is hidden.
                    if (mClickListener != null) {
                        mClickListener.onClick(position,title,content);
                    }

                // The view hides itself after saving; showing it again is up to the caller.
                setVisibility(GONE);
                SoftKeyboardUtil.hideSoftInput(this);

                break;

            case R.id.fragment_buildcontent_edit_clearBtn:


                // The context is cast to Activity, so the view must be created with an Activity
                // context.
                DialogUtil.showDeleteAllRecordDialog((Activity) getContext(), new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isconfirm) {
                        if(isconfirm){
                            DBContentHistoryUtil.deleteDBAllData();
                            // Reloading also hides the history header once the list is empty.
                            contentHistoryAdapter.setData();
                        }

                    }
                });
                break;
        }
    }

    /**
     * Reports cancellation with a null title and content, so the listener can tell it apart from a
     * confirm, which always carries non-empty content.
     */
    public void closePage() {
        if (mClickListener != null) {
            mClickListener.onClick(position,null,null);
        }
        setVisibility(GONE);
        SoftKeyboardUtil.hideSoftInput(this);
    }

    // 接口
    public interface ClickListener{
        void onClick(int position,String title,String content);
    }
    // 监听函数
    private ClickListener mClickListener;
    public void setClickListener(ClickListener clickListener){
        this.mClickListener = clickListener;
    }


    /**
     * The history header shows only when the adapter has at least one entry.
     */
    private void initHistoryTilte(){
        if((contentHistoryAdapter.data == null ||contentHistoryAdapter.data.isEmpty())){
            historyTitleRel.setVisibility(GONE);
        }else {
            historyTitleRel.setVisibility(VISIBLE);
        }
    }

    public class ContentHistoryAdapter extends RecyclerView.Adapter {

         public List<ContentHistoryBean> data;
        private Context mContext;
        public ContentHistoryAdapter(Context context){
            this.mContext = context;
        }

        /**
         * Replaces the list with a fresh database read and sorts it by times, highest first.
         */
        public void setData(){
            data =   DBContentHistoryUtil.getData();

            // 降序
            if(data != null && data.size() > 0){
                // Bubble sort that swaps only on a strictly smaller count, so equal counts keep
                // database order. Example: in the first pass, times 1, 3, 2 become 3, 1, 2 and
                // then 3, 2, 1; the second pass changes nothing.
                for (int i = 0; i < data.size() - 1; i++)
                {

                    for (int j = 0; j < data.size() - 1 - i; j++)
                    { if(data.get(j).times < data.get(j+1).times)
                        {
                            // Swaps neighbours by removing and re-inserting at the same indexes,
                            // so the list size is the same before and after each swap.
                            ContentHistoryBean temp = data.get(j);
                            ContentHistoryBean tempii = data.get(j+1);
                            data.remove(j);
                            data.add(j, tempii);
                            data.remove(j+1);
                            data.add(j+1, temp);
                        }
                    }
                }
            }

            notifyDataSetChanged();
            initHistoryTilte();
        }

        /**
         * Returns the first entry whose content equals the argument exactly, or null for empty
         * input, no history or no match.
         */
        public ContentHistoryBean getSampeContent (String content){
            if(TextUtils.isEmpty(content)){
                return null;
            }
            if(data == null ||data.size() == 0){
                return null;
            }
            for (ContentHistoryBean bean: data){
                if(content.equals(bean.content)){
                    return bean;
                }
            }

            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_contenthistory,parent,false);
            return new MyViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The bean is captured per row, so the listeners below act on the entry that was shown
            // when the row was bound.
            ContentHistoryBean contentHistoryBean = data.get(position);
            myViewHolder.text.setText(contentHistoryBean.content);
            myViewHolder.deleteImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting reloads and re-sorts the whole list rather than removing one row.
                    DBContentHistoryUtil.deleteItem(contentHistoryBean);
                    setData();
                }
            });
            myViewHolder.text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an entry replaces the content field; the entry is saved again only
                    // through confirm.
                    contentEdit.setText(contentHistoryBean.content);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before the first setData call, data is null and the list shows nothing.
            if(data == null){
                return 0;
            }
            return data.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder{
             private TextView text;
             private ImageView deleteImg;
            public MyViewHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.item_item_contenthistory_title);
                deleteImg = itemView.findViewById(R.id.item_item_contenthistory_deleteImg);
            }
        }
    }

}
