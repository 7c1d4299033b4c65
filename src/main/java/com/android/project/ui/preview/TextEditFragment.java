/*
 * Lets the user type text over a picture, colour it, size the text area to the picture's displayed
 * rectangle, and save the result as a new image file. setImagePath must be called once the views
 * are bound: it derives the output path, loads the picture and opens the editor. The fragment
 * switches between an edit panel (editRel) and the placed text (contentText), and the confirm
 * button first places the text, then saves on the next press. Saving captures contentRel as a
 * bitmap on the UI thread, composes the file on a shared executor, and returns to PreviewActivity
 * through mHandler. The show-file-name choice is kept in shared preferences between uses.
 */
package com.android.project.ui.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.view.ZoomText;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ExecutorManager;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;

/**
 * 图片上设置文字
 */
public class TextEditFragment extends BaseFragment {

    @BindView(R.id.fragment_textedit_imgRel)
    RelativeLayout imgRel;
    @BindView(R.id.fragment_textedit_img)
    ImageView img;
    @BindView(R.id.fragment_textedit_contentRel)
    RelativeLayout contentRel;
    @BindView(R.id.fragment_textedit_contentText)
    ZoomText contentText;
    @BindView(R.id.fragment_textedit_editRel)
    RelativeLayout editRel;
    @BindView(R.id.fragment_textedit_editText)
    EditText editText;
    @BindView(R.id.fragment_textedit_showPictureImg)
    ImageView showPictureImg;
    @BindView(R.id.fragment_textedit_showPictureText)
    TextView showPictureText;
    @BindView(R.id.fragment_textedit_colorRecycle)
    RecyclerView colorRecycle;
    @BindView(R.id.fragment_textedit_progressRel)
    RelativeLayout progressRel;

    /**
     * The source picture; it is read again on confirm to get its pixel size and at save time as
     * the base image.
     */
    private String imgPath;//图片路径
    private String fileName;
    /**
     * Built by concatenating FileUtil.getFilePath(path), fileName and "_t.jpg"; this is the target
     * passed to createTextPicture.
     */
    private String newFilePath;//新的文件路径

    private static final String KEY_SHOWSELECT_FILENAME = "key_showselect_filename";//存储沙盒变量key：显示文件名

    /**
     * Stored as a long in preferences and narrowed to int here; onClick only ever writes 0 or 1
     * into it.
     */
    private int showFileName;//显示文件名 0不显示 1显示
    @Override
    protected void initViewsAndEvents() {
        // The current field value (0 on first use) is the default, so the name stays hidden until
        // the user turns it on.
        showFileName = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_SHOWSELECT_FILENAME, showFileName);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The colours are laid out in a single horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecycle.setLayoutManager(linearLayoutManager);

        TextColorAdapter textColorAdapter = new TextColorAdapter(getContext());
        colorRecycle.setAdapter(textColorAdapter);
        // Tapping the placed text reopens the editor on the same content.
        contentText.setClickListener(new ZoomText.ClickListener() {
            @Override
            public void click() {
                clickText();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_textedit;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter event) {

    }

    /**
     * Adapter for the colour strip: there is one item per entry in TextColorUtil.backColors, each
     * showing that colour and applying it on tap.
     */
    class TextColorAdapter extends RecyclerView.Adapter {
        private Context mContext;
        public TextColorAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_textcolor1, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // backColors holds colour resource ids, which are resolved through getResources on
            // every bind.
            viewHolder.icon.setBackgroundColor(getResources().getColor(TextColorUtil.backColors[position]));
            viewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The colour is applied to the placed text and to the editor's text and hint,
                    // so the choice shows both while editing and after placing.
                    contentText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
                    editText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
                    editText.setHintTextColor(getResources().getColor(TextColorUtil.backColors[position]));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null table gives an empty strip rather than an exception.
            return TextColorUtil.backColors == null ? 0 : TextColorUtil.backColors.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout root;
            ImageView icon;

            public MyViewHolder(View itemView) {
                super(itemView);
                root = itemView.findViewById(R.id.item_textcolor1_rel);
                icon = itemView.findViewById(R.id.item_textcolor1_img);
            }
        }
    }

    /**
     * 设置图片路径
     */
    public void setImagePath(String path) {
        imgPath = path;
        fileName = FileUtil.getFileName(path);
        // A null name becomes empty, so the output path and the label still build; in that case
        // the path ends in just "_t.jpg".
        if (fileName == null) fileName = "";
        newFilePath = FileUtil.getFilePath(path) + fileName + "_t.jpg";
        Log.e("ceshi", "setImagePath: newFilePath =="+newFilePath );
        showPictureText.setText("显示图片名称："+fileName);

        // Glide loads asynchronously, so img fills in later while the editor opens at once.
        Glide.with(getContext()).load(path).into(img);

        // The editor is opened before initShowImg, so the file name, when enabled, goes into the
        // field that is being shown.
        clickText();
        initShowImg();
    }

    /**
     * When the option is on, the file name replaces any typed text; turning it off leaves the text
     * as it is. The value is written back on every call, so the choice survives to the next use.
     */
    private void initShowImg() {
        if (showFileName == 1) {
            editText.setText(fileName);
            showPictureImg.setImageResource(R.drawable.icon_select);
        } else {
            showPictureImg.setImageResource(R.drawable.icon_unselect);
        }

        SharedPreferencesUtil.getInstance().setLongValue(KEY_SHOWSELECT_FILENAME, showFileName);
    }

    @OnClick({R.id.fragment_textedit_closeImg, R.id.fragment_textedit_confirm, R.id.fragment_textedit_showPictureLinear})
    public void onClick(View v) {
        // The text is read once before the switch; the close and confirm branches both branch on
        // whether it is empty.
        String text = editText.getText().toString();

        switch (v.getId()) {
            case R.id.fragment_textedit_closeImg:
                SoftKeyboardUtil.hideSoftInput(v);
                // With nothing typed, close leaves the text screen outright.
                if (TextUtils.isEmpty(text)) {
                    ((PreviewActivity) getActivity()).goneTextEdit();
                    return;
                }
                // While editing non-empty text, close first falls back to the placed text; a
                // second close then leaves the screen.
                if (editRel.getVisibility() == View.VISIBLE) {
                    editRel.setVisibility(View.GONE);
                    contentText.setVisibility(View.VISIBLE);
                } else {
                    ((PreviewActivity) getActivity()).goneTextEdit();
                }
                break;

            case R.id.fragment_textedit_confirm:
                // Confirm works in two stages: while the editor is shown it places the text, and
                // once the text is placed it saves.
                if (editRel.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showToast("请输入文字");
                        return;
                    }
                    editRel.setVisibility(View.GONE);
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(text);
                    SoftKeyboardUtil.hideSoftInput(v);

                    int relWidth = imgRel.getWidth();
                    int relHeight = imgRel.getHeight();

                    // 按图片宽高比调整文字区域大小
                    float widthHeightScale = relWidth * 1.0f / relHeight;
                    // The whole file is decoded only to read its pixel size.
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    int bitWidth = bitmap.getWidth();
                    int bitHeight = bitmap.getHeight();
                    float refer = bitWidth * 1.0f / bitHeight;
                    ViewGroup.LayoutParams params = contentRel.getLayoutParams();
                    // The text area is fitted to the picture as it would be shown scaled inside
                    // imgRel. For a 1000x500 area (ratio 2.0) and a 3000x4000 picture (ratio
                    // 0.75), 2.0 > 0.75, so height = 500 and width = 500*0.75 = 375. A 400x1000
                    // area (ratio 0.4) instead gets width 400 and height 400/0.75 = 533.
                    if (widthHeightScale > refer) {
                        params.height = relHeight;
                        params.width = (int) (relHeight * refer);
                    } else {
                        params.width = relWidth;
                        params.height = (int) (relWidth / refer);
                    }
                    Log.e("ceshi", "onClick: params.width == "+params.width+", "+params.height );
                    // The params are set again so that the new size takes effect.
                    contentRel.setLayoutParams(params);

                    Log.e("ceshi", "setImagePath: width == "+ relWidth +", "+relHeight +", "+bitWidth+", "+bitHeight );
                } else {
                    savePicture();
                }
                break;

            case R.id.fragment_textedit_showPictureLinear:
                // Flips the choice; initShowImg then shows and stores the new value.
                if (showFileName == 0) {
                    showFileName = 1;
                } else {
                    showFileName = 0;
                }
                initShowImg();
                break;
        }
    }

    /**
     * The overlay is captured on the UI thread and the file is written on the executor. Hiding the
     * progress and closing go back through mHandler.
     */
    private void savePicture() {
        progressRel.setVisibility(View.VISIBLE);
        // The capture reads the view's drawing cache on the UI thread; only the resulting bitmap
        // is handed to the worker.
        final Bitmap waterMarkBitmap = getWaterMarkBitmap(contentRel);
        if (waterMarkBitmap == null) {
            progressRel.setVisibility(View.GONE);
            ToastUtils.showToast("保存失败");
            return;
        }

        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final String workPath = WaterMarkPictureUtil.getInstance().createTextPicture(imgPath, waterMarkBitmap, newFilePath);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressRel.setVisibility(View.GONE);
                        // A null or empty path is treated as a failed save, and the text screen
                        // then stays open.
                        if (TextUtils.isEmpty(workPath)) {
                            ToastUtils.showToast("保存失败");
                            return;
                        }
                        ((PreviewActivity)getActivity()).goneTextEdit();
                    }
                });
                Log.e("ceshi", "run: workPath == "+workPath );
            }
        });
    }

    /**
     * 获取水印Bitmap
     */
    public Bitmap getWaterMarkBitmap(View targetView) {
        // Any exception during capture is logged and turned into a null return, which savePicture
        // reports as a failed save.
        try {
            // The old cache is dropped before rebuilding, so the capture reflects the current
            // text, colour and size.
            targetView.destroyDrawingCache();
            targetView.setDrawingCacheEnabled(true);
            targetView.buildDrawingCache();

            // 把view转为Bitmap
            if (null == targetView) {
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(targetView.getDrawingCache());
            if (bitmap == null) {
                return null;
            }
            // The copy is redrawn onto a new ARGB_8888 bitmap of the same size, so the returned
            // bitmap always has a 32-bit format whatever the cache's configuration.
            Bitmap windowBackground = Bitmap.createBitmap(bitmap.getWidth() + 0,
                    bitmap.getHeight() + 0, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(windowBackground);
            canvas.drawBitmap(bitmap, 0, 0, null);
            return windowBackground;
        } catch (Exception e) {
            Log.e("ceshi", "getWaterMarkBitmap: ", e);
        }
        return null;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Shows the editor and hides the placed text with INVISIBLE rather than GONE, so contentText
     * keeps its place in the layout. Focus and the soft keyboard follow 500 ms later through
     * mHandler, with the cursor placed at the end of the current text.
     */
    public void clickText() {
        editRel.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.INVISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setSelection(editText.getText().toString().length());
                editText.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(editText);
            }
        }, 500);
    }
}
