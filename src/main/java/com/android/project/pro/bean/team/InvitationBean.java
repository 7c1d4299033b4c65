package com.android.project.pro.bean.team;

import com.android.project.pro.bean.BaseBean;

/** Join answer: success "1" joined, another short code means the application waits. */
public class InvitationBean extends BaseBean {
}
