/*
 * Creates the header view for a theme tag and stamps the tag onto it. Tags are matched as in
 * PTBeanFactory, except that Currency01 and Currency02 both get PTCurrencyHead. An unknown or null
 * tag falls back to PTRedHeadHead rather than an empty view.
 */
package com.android.project.ui.pingtu.util;

import android.content.Context;

import com.android.project.ui.pingtu.view.PTBaseHeadView;
import com.android.project.ui.pingtu.view.PTBriefingHead;
import com.android.project.ui.pingtu.view.PTCartoonHead;
import com.android.project.ui.pingtu.view.PTCleaningHead;
import com.android.project.ui.pingtu.view.PTConstructionHead;
import com.android.project.ui.pingtu.view.PTCurrencyHead;
import com.android.project.ui.pingtu.view.PTDiseaseHead;
import com.android.project.ui.pingtu.view.PTHygieneHead;
import com.android.project.ui.pingtu.view.PTRedHeadHead;
import com.android.project.ui.pingtu.view.PTSecurityStaffHead;
import com.android.project.ui.pingtu.view.PTSupervisorHead;

public class PTViewFactory {
    public static PTBaseHeadView getPTHeadView(Context context, String ptTag) {
        PTBaseHeadView view = getPTBaseHeadView(context, ptTag);
        // The requested tag is stored even when the fallback was used, so a view built for null is
        // a PTRedHeadHead whose ptTag is null. Code reading ptTag sees the requested tag, not the
        // view type.
        view.ptTag = ptTag;
        return view;
    }

    private static PTBaseHeadView getPTBaseHeadView(Context context, String ptTag) {
        if ("Red_head".equals(ptTag)) {
            return new PTRedHeadHead(context);
        }else if ("Security_staff".equals(ptTag)) {
            return new PTSecurityStaffHead(context);
        }else if ("Briefing".equals(ptTag)) {
            return new PTBriefingHead(context);
        } else if ("Cleaning".equals(ptTag)) {
            return new PTCleaningHead(context);
        } else if ("Currency01".equals(ptTag)) {
            // Both Currency tags share one view class; only the ptTag set afterwards tells them
            // apart.
            return new PTCurrencyHead(context);
        } else if ("Currency02".equals(ptTag)) {
            return new PTCurrencyHead(context);
        } else if ("Disease".equals(ptTag)) {
            return new PTDiseaseHead(context);
        } else if ("Cartoon".equals(ptTag)) {
            return new PTCartoonHead(context);
        } else if ("Hygiene".equals(ptTag)) {
            return new PTHygieneHead(context);
        } else if ("Supervisor".equals(ptTag)) {
            return new PTSupervisorHead(context);
        } else if ("Construction".equals(ptTag)) {
            return new PTConstructionHead(context);
        } else {
            return new PTRedHeadHead(context);
        }
    }


}
