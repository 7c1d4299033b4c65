package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.login.LoginManager;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.session.TeamHolder;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends BaseRecyclerAdapter  {

    private Context context;
    public List<MemberBean.Member> members;
    public ArrayList<String> selectedIds;
    private OnChangeListener changeListener;
    private OnDeleteListener deleteListener;

    private int mode; //模式【0(默认)：普通模式，1：选择模式，2：删除模式，3：管理员删除模式】

    public MemberAdapter(Context context) {
        this.context = context;
        members = new ArrayList<>();
        selectedIds = new ArrayList<>();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMembers(List<MemberBean.Member> members) {
        selectedIds.clear();
        this.members.clear();
        if (members != null)
            this.members.addAll(members);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_member, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberViewHolder = (MemberViewHolder) holder;

        final MemberBean.Member item = members.get(position);
        setLogo(context, item.portrait, item.nickname, memberViewHolder.iconRel,
                memberViewHolder.iconTextTop, memberViewHolder.iconTextBottom,
                memberViewHolder.iconImg);
        memberViewHolder.nameText.setText(item.nickname);

        //==============身份显示=================//
        if (item.userRole == 0) {
            memberViewHolder.tipsImg.setVisibility(View.GONE);
        } else {
            memberViewHolder.tipsImg.setVisibility(View.VISIBLE);
            //管理员
            if (item.userRole == 1) {
                memberViewHolder.tipsImg.setImageResource(R.drawable.icon_group_manager);
            } else { //圈主
                memberViewHolder.tipsImg.setImageResource(R.drawable.icon_group_leader);
            }
        }
        //==============身份显示=================//

        //选中状态
        if (mode == 1) {
            memberViewHolder.selectImg.setVisibility(View.VISIBLE);
            if (selectedIds.size() == 0) {
                memberViewHolder.selectImg.setImageResource(R.drawable.icon_unselect);
            } else {
                if (selectedIds.contains("" + position)) {
                    memberViewHolder.selectImg.setImageResource(R.drawable.icon_select);
                } else {
                    memberViewHolder.selectImg.setImageResource(R.drawable.icon_unselect);
                }
            }

        } else {
            memberViewHolder.selectImg.setVisibility(View.GONE);
        }

        //删除按钮显示
        if (mode == 2) {
            if (item.userRole != 2) {
                memberViewHolder.deleteImg.setVisibility(View.VISIBLE);
            } else {
                memberViewHolder.deleteImg.setVisibility(View.GONE);
            }
        }

        if (mode == 3) {
            if (item.userRole == 1) {
                memberViewHolder.deleteImg.setVisibility(View.VISIBLE);
            } else {
                memberViewHolder.deleteImg.setVisibility(View.GONE);
            }
        }

        if (mode != 2 && mode != 3) {
            memberViewHolder.deleteImg.setVisibility(View.GONE);
        }

        memberViewHolder.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mode == 1) {
                    if (selectedIds.contains("" + position)) {
                        selectedIds.remove("" + position);
                    } else {
                        selectedIds.add("" + position);
                    }
                }

                if (mode == 0) {
                    TeamBean.Content team = TeamHolder.getInstance().currentTeam;

                    if (team.isPublic == 0 && team.userRole == 0) {
                        if (LoginManager.getInstance().user.id.equals(item.id)) {
                            UserInfoActivity.start((Activity) context, item.id, item.nickname);
                        } else {
                            ToastUtils.showToast("仅管理员可以查看");
                        }
                    } else {
                        UserInfoActivity.start((Activity) context, item.id, item.nickname);
                    }
                }

                notifyDataSetChanged();
            }
        });

        memberViewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null)
                    deleteListener.onDelete(position);
            }
        });

    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnChangeListener {
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootRel;
        RelativeLayout iconRel;
        TextView iconTextTop;
        TextView iconTextBottom;
        ImageView iconImg;
        TextView nameText;
        ImageView tipsImg;
        ImageView selectImg;
        ImageView deleteImg;

        public MemberViewHolder(View itemView) {
            super(itemView);
            rootRel = itemView.findViewById(R.id.item_member_rootRel);
            iconRel = itemView.findViewById(R.id.item_member_iconRel);
            iconTextTop = itemView.findViewById(R.id.item_member_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_member_iconTextBottom);
            iconImg = itemView.findViewById(R.id.item_member_iconImg);
            nameText = itemView.findViewById(R.id.item_member_name);
            tipsImg = itemView.findViewById(R.id.item_member_tipsImg);
            selectImg = itemView.findViewById(R.id.item_member_selectImg);
            deleteImg = itemView.findViewById(R.id.item_member_deleteImg);
        }
    }
}
