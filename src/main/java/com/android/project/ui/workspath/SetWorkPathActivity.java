/*
 * Lets the user walk the directory tree one level at a time and pick a subdirectory as the save
 * path. It starts at the parent of the current save root. rootFilePath holds the directory being
 * listed and saveFilePath holds the chosen one. setData fills the adapter from getAllFile and
 * changes the list and header only when at least one subdirectory is found. Tapping a row goes
 * down through goToChildFile, while the header or back key goes up through goToParentFile; the
 * row's select area saves the choice to SharedPreferences under WorkPathActivity's key.
 */
package com.android.project.ui.workspath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.MyRecyclerView;
import com.android.project.view.recycler.SimpleHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetWorkPathActivity extends BaseActivity {
    @BindView(R.id.activity_setworkpath_rootPath)
    TextView rootPathText;
    @BindView(R.id.activity_setworkpath_recycle)
    MyRecyclerView myRecyclerView;
    private FileListAdapter mFileListAdapter;
    /**
     * Full path of the chosen save directory; each row rebuilds its own full path and compares it
     * with this value to pick its icon.
     */
    private String saveFilePath;
    /**
     * Directory whose subdirectories are listed; every navigation step rewrites it before calling
     * setData.
     */
    private String rootFilePath;

    public static void jump(Activity context) {
        context.startActivity(new Intent(context, SetWorkPathActivity.class));
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_setworkpath;
    }

    @Override
    protected void initViewsAndEvents() {
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("设置路径");
        // Listing starts one level above the save root, so the current save folder shows up as a
        // selectable row; for example, a save root of /sdcard/Camera lists /sdcard.
        saveFilePath = CameraFileUtil.getSaveRootPath();
        rootFilePath = getParentPath(saveFilePath);
        mFileListAdapter = new FileListAdapter();
        myRecyclerView.setAdapter(mFileListAdapter);
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasHeadView(false);
        myRecyclerView.setHasLoadMore(false);
        setData(rootFilePath);
    }

    /**
     * Returns false with only a toast when filePath has no listable subdirectories, leaving the
     * old list and header in place so callers can roll back or close the screen.
     */
    private boolean setData(String filePath) {
        List<String> list = getAllFile(filePath);
        if (list == null
                || list.size() == 0) {
            ToastUtils.showToast("该文件夹没有子目录");
            return false;
        }
        mFileListAdapter.clear();
        mFileListAdapter.addAll(list);
        mFileListAdapter.notifyDataSetChanged();
        rootPathText.setText(filePath);
        return true;
    }

    @OnClick({R.id.activity_setworkpath_rootPath, R.id.activity_setworkpath_newCreateBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_setworkpath_newCreateBtn:
                DialogUtil.setCreateFileDilaog(this, new DialogUtil.ClickContentListener() {
                    @Override
                    public void onClick(boolean isClickInsure, String content) {
                        if (isClickInsure) {
                            newCreateFile(content);
                        }
                    }
                });
                break;
            case R.id.activity_setworkpath_rootPath:
                goToParentFile();
                break;
        }
    }

    /**
     * rootFilePath stays at the parent even when it lists nothing; the screen then closes, so
     * repeated up steps end at the highest listable level.
     */
    private void goToParentFile() {
        rootFilePath = getParentPath(rootFilePath);
        if (!setData(rootFilePath)) {
            finish();
        }
    }

    /**
     * Rows hold bare names, so the full path is rebuilt here; for example, /sdcard plus DCIM gives
     * /sdcard/DCIM. If that folder has no subdirectories, the path is reset to /sdcard so it
     * matches the list still shown.
     */
    private void goToChildFile(String rootfile) {
        rootFilePath = rootFilePath + "/" + rootfile;
        if (!setData(rootFilePath)) {
            rootFilePath = getParentPath(rootFilePath);
        }
    }

    /**
     * mkdirs also creates any missing parents; an existing name skips creation and only reloads
     * the list so the new folder appears.
     */
    private void newCreateFile(String fileName) {
        String str = rootFilePath + "/" + fileName;
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        setData(rootFilePath);
    }

    /**
     * Cuts off the last "/" segment, so /sdcard/DCIM gives /sdcard and /sdcard gives an empty
     * string; empty or null input is returned unchanged.
     */
    private String getParentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        return path.substring(0, path.lastIndexOf("/"));
    }

    /**
     * 获取该文件目录的所有子目录
     */
    public List<String> getAllFile(String filePath) {
        // Returns an empty list, never null, for an empty path, a plain file, a missing path, or a
        // directory that listFiles cannot read.
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(filePath)) {
            return list;
        }
        File file = new File(filePath);
        if (file.isFile() || !file.exists()) {
            return list;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return list;
        }
        for (File file0 : files) {
            // Keeps only directories whose names contain no dot, so folders such as .thumbnails or
            // a.b are left out.
            if (file0.isDirectory()) {
                String fileName = getFileName(file0.getAbsolutePath());
                if (!TextUtils.isEmpty(fileName)
                        && !fileName.contains(".")) {
                    list.add(fileName);
                }
            }
        }
        return list;
    }

    private String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // Takes the text after the last "/", so /sdcard/DCIM gives DCIM.
        return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
    }

    @Override
    protected void subBusComming(EventCenter center) {

    }

    /**
     * Items are bare folder names, not full paths; holders join them with the outer rootFilePath
     * when they need a full path.
     */
    public class FileListAdapter extends BaseBizAdapter<String, SimpleHolder> {
        boolean isVisibleDelete;

        @Override
        public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
            // The recycler is set up with setHasHeadView(false), so no header holder is built.
            return null;
        }

        @Override
        public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
            return new FileView(parent);
        }

        @Override
        public void onBindItemViewHolder(SimpleHolder simpleHolder, int i) {
            FileView fileView = (FileView) simpleHolder;
            String message = getItem(i);
            fileView.setData(message, i, isVisibleDelete);
        }

        public void isVisibleDelete(boolean isVisibleDelete) {
            this.isVisibleDelete = isVisibleDelete;
        }

        /**
         * Each row has two tap targets: the row body opens the folder, and the select area marks
         * it as the save path.
         */
        public class FileView extends SimpleHolder implements View.OnClickListener {
            private RelativeLayout rootRel;
            private RelativeLayout selectRel;
            private TextView textView;
            private ImageView selectImg;
            private String filePath;

            public FileView(Context context, View itemView) {
                super(itemView);
                rootRel = (RelativeLayout) itemView.findViewById(R.id.item_workpathlist_rootRel);
                rootRel.setOnClickListener(this);
                selectImg = (ImageView) itemView.findViewById(R.id.item_workpathlist_selectImg);
                selectRel = (RelativeLayout) itemView.findViewById(R.id.item_workpathlist_selectRel);
                selectRel.setOnClickListener(this);
                textView = (TextView) itemView.findViewById(R.id.item_workpathlist_filepath);
            }

            public FileView(ViewGroup parent) {
                this(parent.getContext(),
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workpathlist, parent, false));
            }

            public void setData(String filePath, int position, boolean isVisibleDelete) {
                this.filePath = filePath;
                textView.setText(filePath);
                // The selected icon appears only on an exact string match with saveFilePath, so a
                // trailing slash or another spelling of the same folder shows as unselected.
                String path = rootFilePath + "/" + this.filePath;
                if (path != null
                        && path.equals(saveFilePath)) {
                    selectImg.setImageResource(R.drawable.icon_select);
                } else {
                    selectImg.setImageResource(R.drawable.icon_unselect);
                }
            }

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.item_workpathlist_rootRel:
                        goToChildFile(filePath);
                        break;
                    case R.id.item_workpathlist_selectRel:
                        // Stores the full path, not the bare name, then redraws every row so the
                        // selected icon moves to this one.
                        saveFilePath = rootFilePath + "/" + filePath;
                        SharedPreferencesUtil.getInstance().setValue(WorkPathActivity.KEY_WORKPATH_FILEPATH, saveFilePath);
                        mFileListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message) {

    }

    /**
     * Back never leaves the screen directly: it goes up one level, and goToParentFile closes the
     * screen only when the parent lists nothing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int code = keyCode;
        if (code == KeyEvent.KEYCODE_BACK) {//拦截后退键
            goToParentFile();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
