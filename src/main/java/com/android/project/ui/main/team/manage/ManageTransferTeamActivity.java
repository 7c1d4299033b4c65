/*
 * Lets the user pick another member of the current team and transfer the team to them.
 * MemberManager delivers the member list through a listener that loadMembers registers and
 * onDestroy removes. The search box filters that list by nickname into the adapter. Tapping a row
 * asks for confirmation, and only then does transferTeam post the team id and the chosen member's
 * id. On success the cached team role is set to 0, the member list is refreshed, and the screen
 * finishes with RESULT_OK and an isTransferTeam extra for the caller that opened it through start.
 */
package com.android.project.ui.main.team.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.ApiUrls;
import com.android.project.net.callback.ResponseCallback;
import com.android.project.net.http.HttpClient;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.data.MemberManager;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.manage.adapter.TransferMemberAdapter;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManageTransferTeamActivity extends BaseActivity {

    @BindView(R.id.activity_manage_transfer_searchRel)
    View searchRel;
    @BindView(R.id.activity_manage_transfer_editTxt)
    EditText editText;
    @BindView(R.id.activity_manage_transfer_deleteImg)
    ImageView deleteImg;
    @BindView(R.id.activity_manage_transfer_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.activity_manage_transfer_noTxt)
    TextView noTxt;

    @BindView(R.id.fragment_member_progressRel)
    RelativeLayout progressRel;

    private TransferMemberAdapter adapter;
    /**
     * Index into adapter.members, which is the list on screen and may be a filtered subset. It is
     * set on each row tap and read later by transferTeam, so it only stays meaningful while the
     * adapter's contents are unchanged.
     */
    private int selectedPosition = 0;

    /**
     * Full list used as the source for filtering and for restoring after the search is cleared.
     * The MemberManager callback fills it and then removes the logged-in user from it; the adapter
     * is first given the list as delivered.
     */
    public List<MemberBean.Member> members;

    /** Kept by MemberManager while this screen is open. */
    private MemberManager.MemberListListener listener;

    /**
     * Uses startActivityForResult so the caller receives the RESULT_OK and isTransferTeam extra
     * that transferTeam sets.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ManageTransferTeamActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manage_transfer_team;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void initViewsAndEvents() {
        // members and the adapter are created before loadMembers runs, because loadMembers reads
        // members.size() and its callback writes to both.
        initCommonWindow();
        noTxt.setVisibility(View.GONE);
        mHeadView.setTitle("转让工程");
        mHeadView.setLeftButton(R.drawable.icon_return_white);

        members = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransferMemberAdapter(this);
        recyclerView.setAdapter(adapter);
        // Remembers the tapped row, then shows a confirmation carrying that member's nickname;
        // only a positive answer calls transferTeam.
        adapter.setOnItemClickListener(new TransferMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                selectedPosition = position;

                DialogUtil.showConfirm(ManageTransferTeamActivity.this, new DialogUtil.ConfirmCallback() {
                    @Override
                    public void onConfirm(boolean confirm) {
                        if (confirm) {
                            transferTeam();
                        }
                    }
                }, adapter.members.get(position).nickname);

            }
        });

        loadMembers();

        // Each edit toggles the clear icon and refilters from the full members list, so a new
        // search never narrows an earlier result.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                }

                filterMembers(s.toString());
            }
        });
    }

    /**
     * Keeps members whose nickname contains word as a case-sensitive substring. For example, with
     * Ann and Bob, "n" keeps only Ann. "x" matches nobody, so the adapter gets null and the empty
     * text is shown. A null or empty word restores the full list.
     */
    public void filterMembers(String word) {
        List<MemberBean.Member> newMembers = new ArrayList<>();

        if (word != null && word.length() > 0) {
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).nickname.contains(word)) {
                    newMembers.add(members.get(i));
                }
            }

            if (newMembers.size() > 0) {
                noTxt.setVisibility(View.GONE);
                adapter.setMembers(newMembers);
            } else {
                noTxt.setVisibility(View.VISIBLE);
                adapter.setMembers(null);
            }
        } else {
            adapter.setMembers(members);
            noTxt.setVisibility(View.GONE);
        }
    }

    /**
     * The progress overlay appears only while nothing has been loaded. The listener is stored in
     * the field so that onDestroy can unregister the same instance.
     */
    public void loadMembers() {
        if (members.size() == 0) {
            progressRel.setVisibility(View.VISIBLE);
        }
        MemberManager.getInstance().addListener(listener = new MemberManager.MemberListListener() {
            @Override
            public void onLoaded(List<MemberBean.Member> members) {
                progressRel.setVisibility(View.GONE);
                adapter.setMembers(members);
                // The search bar is hidden when the delivered list is empty, since there is
                // nothing to search.
                if (adapter.members.size() == 0) {
                    searchRel.setVisibility(View.GONE);
                } else {
                    searchRel.setVisibility(View.VISIBLE);
                }
                // Appends the delivered members, then drops the entry whose id equals the
                // logged-in user's id. Search results and the restored list therefore leave the
                // user out.
                ManageTransferTeamActivity.this.members.addAll(members);
                for (int i = 0; i < ManageTransferTeamActivity.this.members.size(); i++) {
                    if (LoginManager.getInstance().user.id.equals(ManageTransferTeamActivity.this.members.get(i).id)) {
                        ManageTransferTeamActivity.this.members.remove(i);
                    }
                }

                // Based on members after that removal: a team whose only member is the user shows
                // the empty text.
                if (ManageTransferTeamActivity.this.members.size() != 0) {
                    noTxt.setVisibility(View.GONE);
                } else {
                    noTxt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in loadMembers so MemberManager stops calling back into a
        // destroyed screen.
        MemberManager.getInstance().removeListener(listener);
    }

    @OnClick(R.id.activity_manage_transfer_deleteImg)
    public void OnClick(View view) {
        if (view.getId() == R.id.activity_manage_transfer_deleteImg) {
            // setText("") also fires afterTextChanged, which hides the clear icon and runs
            // filterMembers with an empty word.
            editText.setText("");
            noTxt.setVisibility(View.GONE);
            adapter.setMembers(members);
        }
    }

    /**
     * The progress overlay covers the screen until the request answers. The target id comes from
     * adapter.members at selectedPosition, so it names the member shown in the row that was
     * tapped.
     */
    public void transferTeam() {
        progressRel.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", TeamHolder.getInstance().currentTeam.id);
        params.put("targetUserId", adapter.members.get(selectedPosition).id);

        HttpClient.post(ApiUrls.TRANSFER_TEAM, params, BaseBean.class, new ResponseCallback() {
            @Override
            public void onSuccess(Object obj, int code, String message) {
                if (obj != null) {
                    progressRel.setVisibility(View.GONE);
                    BaseBean bean = (BaseBean) obj;
                    if (isRequestSuccess(bean.success)) {
                        // Role 0 is the value MemberActivity tests when deciding whether to show
                        // its tips banner.
                        TeamHolder.getInstance().currentTeam.userRole = 0;
                        MemberManager.getInstance().refresh();
                        Intent intent = new Intent();
                        intent.putExtra("isTransferTeam", true);
                        // The caller sees isTransferTeam=true in onActivityResult with RESULT_OK.
                        setResult(RESULT_OK, intent);
                        finish();

                        ToastUtils.showToast("转让成功");
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(message);
            }
        });

    }
}
