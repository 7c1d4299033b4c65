/*
 * Edits the fields of a collage template record in place. The record is loaded by album id and
 * saved back when the page closes. show() fetches the PTModelBean through DBPTDataUtil, and
 * setData() repaints every row from it. Each tap in onClick flips a boolean on the bean, opens the
 * shared BuildContentView text editor through setContent(), or opens a date picker, and most paths
 * end by calling setData() again so the screen follows the bean. The template tag (ptTag) decides
 * which rows appear, VIP status decides whether the check-in logo switch can be toggled, and
 * closePage() saves the bean and hands control back to PingTuActivity.
 */
package com.android.project.ui.pingtu;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.Util.DBPTDataUtil;
import com.android.project.db.bean.PTModelBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.ui.person.VipActivity1;
import com.android.project.ui.main.util.DateSelectUtil;
import com.android.project.ui.pingtu.view.PTBaseHeadView;
import com.android.project.ui.pingtu.view.PTBrandHeadView;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.view.BuildContentView;

public class PTEditFragment extends BaseFragment {

    /**
     * The record being edited. It stays null until show() finds a row, and the click handlers,
     * setLogoUrl and the editor callback all write into it directly, so they rely on show() having
     * loaded a record first.
     */
    private PTModelBean ptModelBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_pingtu_edit;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        headTitleText.setText("编辑内容");
        // The date picker is built and prepared once here and reused by every tap on the time row.
        timeSelectUtil = new DateSelectUtil();
        timeSelectUtil.initContent();
        buildContentView.goneTopView();
    }

    @Override
    public void handleMessage(Message msg) {}

    @Override
    protected void subBusComming(EventCenter eventCenter) {}

    /**
     * Sets the progress and check-in rows from the watermark type, then loads the record. An empty
     * id returns before the field is touched, so the previous bean stays; an id with no stored
     * record sets the field to null and skips the repaint. When a record is found, setData() sets
     * the progress row again from the template tag, so watermarkType 0 with a non-Supervisor tag
     * ends with the progress row hidden.
     */
    public void show(String albumId, int watermarkType) {
        if (watermarkType == 0) {
            progressRel.setVisibility(View.VISIBLE);
            dakaRel.setVisibility(View.VISIBLE);
        } else {
            progressRel.setVisibility(View.GONE);
            dakaRel.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(albumId)) {
            return;
        }
        ptModelBean = DBPTDataUtil.findAlbumData(albumId);
        if (ptModelBean == null) {
            return;
        }
        setData();
    }

    /**
     * Placeholder text shown in the remark row while the remark is switched off, in place of the
     * stored remark.
     */
    private static final String goneContent = "已隐藏";
    /**
     * Keys passed to BuildContentView.setData and returned as clickPosition in its callback, where
     * they choose which bean field receives the typed text. They must stay distinct, and any other
     * value falls to the default branch and changes nothing.
     */
    private static final int position_company = 0;
    private static final int position_mainTitle = 1;
    private static final int position_secondTitle = 2;
    private static final int position_reporter = 3;
    private static final int position_progress = 4;
    private static final int position_remark = 5;

    /**
     * Repaints every row from ptModelBean. The switch images use three drawables: _p for on, _n
     * for off, and _o for a time switch that the template does not let the user toggle.
     */
    private void setData() {
        ptBrandHeadView.setPTTagData(ptModelBean);
        companyNameTxt.setText(ptModelBean.company);
        mainTitleTxt.setText(ptModelBean.mainTitle);
        // Rows the template does not support are hidden rather than shown as off, so their flags
        // keep whatever value the bean already holds.
        if (isShowSecondTitle()) {
            secondTitleRel.setVisibility(View.VISIBLE);
            secondTitleTxt.setText(ptModelBean.secondTitle);
            if (ptModelBean.isSecondTitle) {
                secondSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                secondSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        } else {
            secondTitleRel.setVisibility(View.GONE);
        }
        if (isReporter()) {
            reporterRel.setVisibility(View.VISIBLE);
            reporterText.setText(ptModelBean.reporter);
            if (ptModelBean.isReporter) {
                reporterSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                reporterSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        } else {
            reporterRel.setVisibility(View.GONE);
        }
        // Under the Red_head tag the time switch shows the _o image and onClick ignores taps on
        // it, but the time text below is still filled in.
        if (isTimeEnableClick()) {
            if (ptModelBean.isTime) {
                timeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                timeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        } else {
            timeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_o);
        }
        timeTxt.setText(PTBaseHeadView.getTimeFormat(ptModelBean.time));
        if (isWeather()) {
            weatherRel.setVisibility(View.VISIBLE);
            if (ptModelBean.isWeather) {
                weatherSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                weatherSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
            // The weather text comes from WeatherUtil at repaint time, not from a field of the
            // bean; only the on/off flag is stored.
            weatherTxt.setText(WeatherUtil.getPTWeather());
        } else {
            weatherRel.setVisibility(View.GONE);
        }
        if (isProgress()) {
            progressRel.setVisibility(View.VISIBLE);
            if (ptModelBean.isProgress) {
                progressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                progressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
            progressTxt.setText(ptModelBean.progress);
        } else {
            progressRel.setVisibility(View.GONE);
        }
        // The remark row has no tag check and is always visible. While it is off it shows the
        // placeholder even if a remark is stored, so turning it back on brings back the old text.
        if (ptModelBean.isRemark) {
            remarkText.setText(ptModelBean.remark);
            remarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            remarkText.setText(goneContent);
            remarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // A non-VIP user always sees the check-in logo switch as on, whatever isDaKaLogo holds;
        // only VIP users see the stored flag.
        if (!UserInfo.getInstance().isVip()) {
            dakaSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            if (ptModelBean.isDaKaLogo) {
                dakaSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
            } else {
                dakaSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
            }
        }
    }

    /**
     * Stores a brand logo URL chosen elsewhere and repaints, so the brand head view is given the
     * updated bean. An empty URL is ignored and leaves the current logo setting unchanged.
     */
    public void setLogoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ptModelBean.isBrandLogo = true;
        ptModelBean.brandLogo = url;
        setData();
    }

    @BindView(R.id.fragment_build_edit_title) TextView headTitleText;
    @BindView(R.id.fragment_pingtu_edit_brandHeadView) PTBrandHeadView ptBrandHeadView;
    @BindView(R.id.fragment_pingtu_edit_companyName_ContentTxt) TextView companyNameTxt;
    @BindView(R.id.fragment_pingtu_edit_mainTitleTxt) TextView mainTitleTxt;
    @BindView(R.id.fragment_pingtu_edit_secondTitleRel) View secondTitleRel;
    @BindView(R.id.fragment_pingtu_edit_secondContentTxt) TextView secondTitleTxt;
    @BindView(R.id.fragment_pingtu_edit_secondSwitch) ImageView secondSwitch;
    @BindView(R.id.fragment_pingtu_edit_reporterRel) View reporterRel;
    @BindView(R.id.fragment_pingtu_edit_name_reporterText) TextView reporterText;
    @BindView(R.id.fragment_pingtu_edit_name_reporterSwitchImg) ImageView reporterSwitch;
    @BindView(R.id.fragment_pingtu_edit_timeText) TextView timeTxt;
    @BindView(R.id.fragment_pingtu_edit_timeSwitchImg) ImageView timeSwitch;
    @BindView(R.id.fragment_pingtu_edit_weatherRel) View weatherRel;
    @BindView(R.id.fragment_pingtu_edit_weatherSwitchImg) ImageView weatherSwitch;
    @BindView(R.id.fragment_pingtu_edit_weatherText) TextView weatherTxt;
    @BindView(R.id.fragment_pingtu_edit_progressRel) View progressRel;
    @BindView(R.id.fragment_pingtu_edit_progressText) TextView progressTxt;
    @BindView(R.id.fragment_pingtu_edit_progressSwitchImg) ImageView progressSwitch;
    @BindView(R.id.fragment_pingtu_edit_remarkText) TextView remarkText;
    @BindView(R.id.fragment_pingtu_edit_remarkSwitchImg) ImageView remarkSwitch;
    @BindView(R.id.fragment_pingtu_edit_dakaSwitchImg) ImageView dakaSwitch;
    @BindView(R.id.fragment_pingtu_edit_dakaRel) RelativeLayout dakaRel;

    @OnClick({
            R.id.fragment_pingtu_edit_companyContentRel,
            R.id.fragment_pingtu_edit_mainTitleContentRel,
            R.id.fragment_pingtu_edit_secondContentRel,
            R.id.fragment_pingtu_edit_secondSwitch,
            R.id.fragment_pingtu_edit_reporterContentRel,
            R.id.fragment_pingtu_edit_name_reporterSwitchImg,
            R.id.fragment_pingtu_edit_timeContentRel,
            R.id.fragment_pingtu_edit_timeSwitchImg,
            R.id.fragment_pingtu_edit_weatherSwitchImg,
            R.id.fragment_pingtu_edit_progressRel,
            R.id.fragment_pingtu_edit_progressSwitchImg,
            R.id.fragment_pingtu_edit_remarkContentRel,
            R.id.fragment_pingtu_edit_remarkSwitchImg,
            R.id.fragment_build_edit_confirm,
            R.id.fragment_build_edit_closeImg,
            R.id.fragment_pingtu_edit_dakaSwitchImg,
            // clickable, but handled by no case below
            2131297147
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // Both close and confirm go through closePage(), which saves the bean, so leaving this
            // page never discards edits.
            case R.id.fragment_build_edit_closeImg:
            case R.id.fragment_build_edit_confirm:
                closePage();
                break;
            // VIP users toggle the flag and repaint; everyone else is sent to the VIP page and the
            // flag is left untouched.
            case R.id.fragment_pingtu_edit_dakaSwitchImg:
                if (UserInfo.getInstance().isVip()) {
                    ptModelBean.isDaKaLogo = !ptModelBean.isDaKaLogo;
                    setData();
                    break;
                }
                if (!UserInfo.getInstance().isVip()) {
                    VipActivity1.jump(getActivity());
                }
                break;
            case R.id.fragment_pingtu_edit_companyContentRel:
                setContent(position_company, "公司名称", ptModelBean.company);
                break;
            case R.id.fragment_pingtu_edit_mainTitleContentRel:
                setContent(position_mainTitle, "主标题", ptModelBean.mainTitle);
                break;
            case R.id.fragment_pingtu_edit_secondSwitch:
                ptModelBean.isSecondTitle = !ptModelBean.isSecondTitle;
                setData();
                break;
            case R.id.fragment_pingtu_edit_secondContentRel:
                setContent(position_secondTitle, "副标题", ptModelBean.secondTitle);
                break;
            case R.id.fragment_pingtu_edit_name_reporterSwitchImg:
                ptModelBean.isReporter = !ptModelBean.isReporter;
                setData();
                break;
            case R.id.fragment_pingtu_edit_reporterContentRel:
                setContent(position_reporter, "汇报人", ptModelBean.reporter);
                break;
            // Taps are ignored when the template forbids toggling time, matching the _o image set
            // in setData().
            case R.id.fragment_pingtu_edit_timeSwitchImg:
                if (!isTimeEnableClick()) {
                    break;
                }
                ptModelBean.isTime = !ptModelBean.isTime;
                setData();
                break;
            // Choosing a date stores the chosen time and also forces the time flag on, so the
            // picked value is displayed after the repaint.
            case R.id.fragment_pingtu_edit_timeContentRel:
                timeSelectUtil.show(getContext(), new DateSelectUtil.DateSelectListener() {
                    @Override
                    public void callBack(long time) {
                        ptModelBean.isTime = true;
                        ptModelBean.time = time;
                        setData();
                    }
                });
                break;
            case R.id.fragment_pingtu_edit_weatherSwitchImg:
                ptModelBean.isWeather = !ptModelBean.isWeather;
                setData();
                break;
            case R.id.fragment_pingtu_edit_progressSwitchImg:
                ptModelBean.isProgress = !ptModelBean.isProgress;
                setData();
                break;
            case R.id.fragment_pingtu_edit_progressRel:
                setContent(position_progress, "施工进度", ptModelBean.progress);
                break;
            // With the remark off and no text stored, switching it on would show an empty row, so
            // the editor opens instead, and its callback turns the remark on only if text is
            // entered. Otherwise the switch just flips: off with remark "abc" becomes on and shows
            // "abc".
            case R.id.fragment_pingtu_edit_remarkSwitchImg:
                if (!ptModelBean.isRemark && TextUtils.isEmpty(ptModelBean.remark)) {
                    setContent(position_remark, "备注", ptModelBean.remark);
                } else {
                    ptModelBean.isRemark = !ptModelBean.isRemark;
                    setData();
                }
                break;
            case R.id.fragment_pingtu_edit_remarkContentRel:
                setContent(position_remark, "备注", ptModelBean.remark);
                break;
        }
    }

    @BindView(R.id.fragment_pingtu_edit_buildContentView) BuildContentView buildContentView;
    /**
     * Makes the shared text editor visible, prefilled with the field's current value, and
     * registers a new callback on every call that writes the result back into the field chosen by
     * the position.
     */
    public void setContent(final int position, String title, String content) {
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(position, title, null, content);
        buildContentView.setClickListener(new BuildContentView.ClickListener() {
            @Override
            public void onClick(int clickPosition, String clickTitle, String text) {
                // Empty input is dropped before any field is touched, so this editor cannot clear
                // a field back to empty. The field stays as it was and no repaint happens.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                switch (clickPosition) {
                    default:
                        break;
                    case position_company:
                        ptModelBean.company = text;
                        break;
                    case position_mainTitle:
                        ptModelBean.mainTitle = text;
                        break;
                    case position_secondTitle:
                        // Entering text for a field that has a switch also turns that field on, so
                        // the new text shows at once. Company and main title have no switch and
                        // only get their text replaced.
                        ptModelBean.isSecondTitle = true;
                        ptModelBean.secondTitle = text;
                        break;

                    case position_reporter:
                        ptModelBean.isReporter = true;
                        ptModelBean.reporter = text;
                        break;
                    case position_progress:
                        ptModelBean.isProgress = true;
                        ptModelBean.progress = text;
                        break;
                    case position_remark:
                        ptModelBean.isRemark = true;
                        ptModelBean.remark = text;
                        break;
                }
                setData();
            }
        });
    }

    /**
     * Saves before closing, so the stored record matches the screen. If the host activity is not
     * PingTuActivity, the data is still saved and the keyboard hidden, but the page is not closed.
     */
    public void closePage() {
        DBPTDataUtil.saveData(ptModelBean);
        SoftKeyboardUtil.hideSoftInput(getActivity());
        if (getActivity() instanceof PingTuActivity) {
            ((PingTuActivity) getActivity()).closeEditPage();
        }
    }

    private DateSelectUtil timeSelectUtil;

    /**
     * Looks up the time label list for TimeView.pingtuTime and returns the entry at timePosition.
     * With the default of 1 that is the second entry, and an index past the end makes get() throw
     * IndexOutOfBoundsException.
     */
    public String getTime() {
        return SelectTimeUtil.getTimeList(TimeView.pingtuTime).get(timePosition);
    }

    public int timePosition = 1;

    /**
     * Red_head and Supervisor templates have no subtitle row. Every other tag shows it, including
     * a null tag, because equals is called on the literal.
     */
    private boolean isShowSecondTitle() {
        if ("Red_head".equals(ptModelBean.ptTag)) {
            return false;
        } else if ("Supervisor".equals(ptModelBean.ptTag)) {
            return false;
        } else {
            return true;
        }
    }

    private boolean isReporter() {
        if ("Red_head".equals(ptModelBean.ptTag)) {
            return false;
        }
        return true;
    }

    /**
     * Only Red_head returns false here, which greys out the time switch in setData() and blocks
     * its toggle in onClick.
     */
    private boolean isTimeEnableClick() {
        if ("Red_head".equals(ptModelBean.ptTag)) {
            return false;
        }
        return true;
    }

    private boolean isWeather() {
        if ("Red_head".equals(ptModelBean.ptTag)) {
            return false;
        }
        return true;
    }

    /**
     * Works the reverse way from the other checks: only the Supervisor tag shows the progress row,
     * and any other tag, or a null tag, hides it.
     */
    private boolean isProgress() {
        if ("Supervisor".equals(ptModelBean.ptTag)) {
            return true;
        } else {
            return false;
        }
    }
}
