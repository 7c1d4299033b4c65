/*
 * Groups watermark templates by a typeName in each Content. Each WatermarkTemplates entry has an
 * id, title, preview, free1 and content.
 */
package com.android.project.pro.bean.teamwm;

import com.android.project.pro.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The watermark template catalogue, by type.
 */
public class WMTemplateBean extends BaseBean {
    public List<Content> content;

    public static class Content {
        public String typeName;
        public List<WatermarkTemplates> cameraWatermarkTemplates;
    }

    /**
     * Only the template entry is Serializable, not the Content group around it.
     */
    public static class WatermarkTemplates implements Serializable {
        public String id;
        public String title;
        public String preview;
        public String free1;
        public String content;
    }
}
