/*
 * Keeps per-watermark brand JSON as files in a cache directory, one file per watermark id, and
 * remembers the chosen watermark id in SharedPreferences. A parsed LocalBrandBean list
 * (oldContents) is the baseline: the first or refreshing load writes any missing files, and later
 * loads rewrite files whose version changed or whose id is new. getSelectCode and saveSelectCode
 * translate between a watermark's code and its stored id through that list, and getBrandBean reads
 * the selected id's file back into a BrandBean. Every file path goes through contentPath, which
 * rejects empty ids and ids that resolve outside the content directory.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;

import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.pro.bean.teamwm.LocalBrandBean;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.FileUtil;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class WMLocalBrandDataUtil {

    private static WMLocalBrandDataUtil sWMLocalBrandDataUtil;
    public static String rootJsonPath;//本地json数据
    public static String wmContentPath;
    private CallBackListener listener;
    private BaseTeamBean buildBaseTeamBean;
    private WaterMarkItemBean waterMarkItemBean;
    /**
     * Baseline list for code/id lookups and version comparisons; it is replaced only on a refresh
     * or when still null.
     */
    private List<LocalBrandBean.Watermark> oldContents;//本地水印内容数据
    private static final String KEY_WATERMARK_LOCALBRANDID = "key_watermark_localbrandid";

    /**
     * Both paths are static but are only assigned here, so they are set once the singleton is
     * first created.
     */
    private WMLocalBrandDataUtil() {
        rootJsonPath = FileUtil.getCacheTextPath() + "/localbrand";
        wmContentPath = FileUtil.getFile(FileUtil.getCacheTextPath() + "/localbrandContent").getPath();
    }

    public static WMLocalBrandDataUtil instance() {
        if (sWMLocalBrandDataUtil == null) {
            synchronized (WMLocalBrandDataUtil.class) {
                if (sWMLocalBrandDataUtil == null) {
                    sWMLocalBrandDataUtil = new WMLocalBrandDataUtil();
                }
            }
        }
        return sWMLocalBrandDataUtil;
    }

    public void setCreateBaseTeamBean(BaseTeamBean buildBaseTeamBean) {
        this.buildBaseTeamBean = buildBaseTeamBean;
    }

    public BaseTeamBean getCreateBaseTeamBean() {
        return buildBaseTeamBean;
    }

    /**
     * Returns the code of the first watermark whose id matches the stored id, or null when none
     * matches.
     */
    public String getSelectCode() {
        for (LocalBrandBean.Watermark watermark : oldContents) {
            if (watermark.id.equals(getLocalBrandId())) {
                return watermark.code;
            }
        }
        return null;
    }

    public void setWatermark(WaterMarkItemBean waterMarkItemBean) {
        this.waterMarkItemBean = waterMarkItemBean;
    }

    public WaterMarkItemBean getWaterMarkItemBean() {
        return this.waterMarkItemBean;
    }

    public void setLocalBrandId(String id) {
        SharedPreferencesUtil.getInstance().setValue(KEY_WATERMARK_LOCALBRANDID, id);
    }

    public String getLocalBrandId() {
        return SharedPreferencesUtil.getInstance().getValue(KEY_WATERMARK_LOCALBRANDID);
    }

    /**
     * Stores the id of the first watermark with this code; an unknown code leaves the previously
     * stored id as it was.
     */
    public void saveSelectCode(String code) {
        for (LocalBrandBean.Watermark watermark : oldContents) {
            if (watermark.code.equals(code)) {
                setLocalBrandId(watermark.id);
                break;
            }
        }
    }

    /**
     * Reads the file for the stored id; a missing id, a rejected path or empty content all give
     * null.
     */
    public BrandBean getBrandBean() {
        String id = getLocalBrandId();
        String path = contentPath(id);
        if (path == null) {
            return null;
        }
        String content = FileUtil.readFile(path);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        BrandBean bean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(content, BrandBean.class);
        if (bean != null) {
            // Empty text fields get defaults so callers can use them without null checks.
            if (TextUtils.isEmpty(bean.titleContent)) {
                bean.titleContent = "工作记录";
            }
            if (TextUtils.isEmpty(bean.customContent)) {
                bean.customContent = "";
            }
            if (TextUtils.isEmpty(bean.remarkContent)) {
                bean.remarkContent = "";
            }
        }
        return bean;
    }

    /**
     * The success flag chooses the branch: on success the list replaces or updates the baseline
     * and the listener gets the bean, otherwise the message is toasted and the listener gets null.
     */
    private void parseData(LocalBrandBean bean, boolean isRefresh) {
        if (isRequestSuccess(bean.success)) {
            List<LocalBrandBean.Watermark> watermarks = bean.content.watermarks;
            if (watermarks != null) {
                if (isRefresh) {
                    oldContents = watermarks;
                    saveOldContent();
                } else if (oldContents == null) {
                    oldContents = watermarks;
                    saveOldContent();
                } else {
                    updateNewContent(watermarks);
                }
            }
            if (listener != null) {
                listener.callBack(bean);
            }
        } else {
            ToastUtils.showToast(bean.message);
            if (listener != null) {
                listener.callBack(null);
            }
        }
    }

    /**
     * Compares each incoming watermark with the baseline: if the baseline has id "a" at version 1
     * and "a" arrives at version 2, its file is deleted and rewritten, while an id "b" absent from
     * the baseline is written fresh.
     */
    private void updateNewContent(List<LocalBrandBean.Watermark> list) {
        for (LocalBrandBean.Watermark watermark : list) {
            String path = contentPath(watermark.id);
            if (path == null) {
                continue;
            }
            if (isUpdate(watermark.id, watermark.version)) {
                FileUtil.deleteFile(path);
                FileUtil.saveFile(path, watermark.content);
            }
            if (!isExistence(watermark.id)) {
                FileUtil.saveFile(path, watermark.content);
            }
        }
    }

    /**
     * Builds the target file and compares canonical paths, so an id such as "../x" resolves beside
     * the directory rather than inside it and yields null, as does an empty id or an IOException.
     */
    private static String contentPath(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        File base = new File(wmContentPath);
        File file = new File(base, id);
        try {
            String basePath = base.getCanonicalPath();
            if (file.getCanonicalPath().startsWith(basePath + File.separator)) {
                return wmContentPath + "/" + id;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private boolean isExistence(String id) {
        for (LocalBrandBean.Watermark watermark : oldContents) {
            if (id.equals(watermark.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the id is in the baseline with a different version, so it and the missing-id
     * case in updateNewContent never both write.
     */
    private boolean isUpdate(String id, int version) {
        for (LocalBrandBean.Watermark watermark : oldContents) {
            if (id.equals(watermark.id)) {
                if (version != watermark.version) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes only files that do not yet exist, so content already on disk is kept.
     */
    private void saveOldContent() {
        for (LocalBrandBean.Watermark watermark : oldContents) {
            String path = contentPath(watermark.id);
            if (path != null && !FileUtil.isFileExists(path)) {
                FileUtil.saveFile(path, watermark.content);
            }
        }
    }

    public void deleteOriginData() {
        FileUtil.deleteFile(rootJsonPath);
    }

    /**
     * Deletes before saving so the record replaces any earlier content.
     */
    public void setOriginData(String record) {
        FileUtil.deleteFile(rootJsonPath);
        FileUtil.saveFile(rootJsonPath, record);
    }

    /**
     * A non-empty flag of at most two characters counts as success.
     */
    public boolean isRequestSuccess(String success) {
        if (TextUtils.isEmpty(success)) {
            return false;
        }
        return success.length() <= 2;
    }

    /**
     * The old file is always removed; with empty json no new file is written, so a later getJson
     * reads a missing file.
     */
    public void saveJson(String json, String id) {
        String path = contentPath(id);
        if (path == null) {
            return;
        }
        FileUtil.deleteFile(path);
        if (!TextUtils.isEmpty(json)) {
            FileUtil.saveFile(path, json);
        }
    }

    public String getJson(String id) {
        String path = contentPath(id);
        if (path == null) {
            return null;
        }
        return FileUtil.readFile(path);
    }


    public interface CallBackListener {
        void callBack(LocalBrandBean bean);
    }
}
