package com.android.project.pro.bean.luckdraw;

import com.android.project.pro.bean.BaseBean;

import java.util.ArrayList;

/**
 * One page of the users who signed up with my invitation code.
 */
public class DKWInviteOneListBean extends BaseBean {

    public Content content;

    public static class Content {
        public ArrayList<DKWListItem> list;
    }
}
