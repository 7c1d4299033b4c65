/*
 * Screen for inviting others, opened through start with a TeamBean.Content passed as the
 * serializable extra "content". initViewsAndEvents reads that team back: with a team it shows the
 * team's logo colour, logo, name and code and the QR entry, without one it hides the QR entry. The
 * share tap uses the same test: with no team it snapshots invitationImg and hands it to
 * invitationFriendHtml, with a team it snapshots wxshareLinear, which holds the filled-in team
 * details, and sends that bitmap through sendBitmap.
 */
package com.android.project.ui.main.team.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.view.RoundRectLayout;
import com.android.project.util.BitmapUtil;
import com.android.project.util.weixin.WeiXinUtil;

/**
 * 邀请同事页
 */
public class InvitationFriendActivity extends BaseActivity {
    @BindView(R.id.activity_invitationfriend_iconRel)
    RoundRectLayout iconRel;
    @BindView(R.id.activity_invitationfriend_iconImg)
    ImageView iconImg;
    //二维码
    @BindView(R.id.activity_invitationfriend_scanRel)
    RelativeLayout scanRel;
    @BindView(R.id.activity_invitationfriend_iconTextTop)
    TextView iconTextTop;
    @BindView(R.id.activity_invitationfriend_iconTextBottom)
    TextView iconTextBottom;
    @BindView(R.id.activity_invitationfriend_teamName)
    TextView teamNameText;
    @BindView(R.id.activity_invitationfriend_teamNum)
    TextView teamNumText;
    @BindView(R.id.activity_invitationfriend_wxshareLinear)
    LinearLayout wxshareLinear;
    @BindView(R.id.activity_invitationfriend_invitationImg)
    ImageView invitationImg;

    private TeamBean.Content team;

    /**
     * A null team is accepted; initViewsAndEvents then reads null back and shows the team-less
     * layout.
     */
    public static void start(Context context, TeamBean.Content team) {
        Intent intent = new Intent(context, InvitationFriendActivity.class);
        intent.putExtra("content", team);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invitationfriend;
    }

    @Override
    protected void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setTitle("邀请同事");
        mHeadView.setLeftButton(R.drawable.icon_return_white);
        team = (TeamBean.Content) getIntent().getSerializableExtra("content");
        if (team != null) {
            scanRel.setVisibility(View.VISIBLE);
            iconRel.setBackColor(team.logoColour);
            setLogo(team.logoUrl, team.name, iconRel, iconTextTop, iconTextBottom, iconImg);
            teamNameText.setText(team.name);
            teamNumText.setText("工程号:" + team.teamCode);
        } else {
            scanRel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.activity_invitationfriend_weichatRel, R.id.activity_invitationfriend_scanRel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only reachable with a team, since scanRel is hidden when team is null, so
            // MyQRcodeActivity receives a non-null team.
            case R.id.activity_invitationfriend_scanRel:
                MyQRcodeActivity.start(this, team);
                break;
            case R.id.activity_invitationfriend_weichatRel:
                // The branch matches the one in initViewsAndEvents: no team shares the fixed
                // invitation image, while a known team shares a bitmap of the card whose name and
                // code were filled in at start-up.
                if (team == null) {
                    Bitmap bitmap = BitmapUtil.getViewBitmap(invitationImg);
                    WeiXinUtil.getInstance().invitationFriendHtml(bitmap);
                } else {
                    Bitmap bitmap = BitmapUtil.getViewBitmap(wxshareLinear);
                    WeiXinUtil.getInstance().sendBitmap(bitmap, true);
                }
                break;
        }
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
}
