package com.android.project.pro.bean;

/** What a team's QR code holds (after its fixed prefix): the team and the inviter's code. */
public class WXInfoBean {

    public String teamCode;
    public String invitationCode;
}
