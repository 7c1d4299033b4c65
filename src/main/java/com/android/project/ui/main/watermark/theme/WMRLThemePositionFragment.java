/*
 * Edits the stored position offsets of the right-side logo theme for the tag that
 * RightLogoUtil.getRLGTag() returns. There is one shared up/down and left/right pair, one pair for
 * the mark, one pair for the security item, and a lock switch. show() reads every value back from
 * RightLogoThemeUtil into the views. onClick writes a changed value, calls show(), and then asks
 * the parent RightLogoThemeFragment to redraw through setRLGData. The values are kept in
 * RightLogoThemeUtil, not in fields here, so each refresh and each edit looks them up again by
 * tag.
 */
package com.android.project.ui.main.watermark.theme;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.set.fragment.RightLogoThemeFragment;
import com.android.project.ui.main.watermark.util.RightLogoThemeUtil;
import com.android.project.ui.main.watermark.util.RightLogoUtil;
import com.android.project.util.DialogUtil;

/**
 * The view fields are filled by WMRLThemePositionFragment_ViewBinding and set back to null when it
 * unbinds, so code that touches them must run only while the binding is live.
 */
public class WMRLThemePositionFragment extends BaseFragment {
    /**
     * Shows the lock state by switching between two drawables, and is also the click target that
     * flips that state.
     */
    @BindView(R.id.fragment_wmrlthemeposition_lockImg)
    ImageView lockImg;
    @BindView(R.id.fragment_wmrlthemeposition_allPositionUDText)
    TextView allPositionUpDownText;
    @BindView(R.id.fragment_wmrlthemeposition_allPositionLRText)
    TextView allPositionLeftRightText;
    @BindView(R.id.fragment_wmrlthemeposition_markPositionTitle)
    TextView markPositionTitle;
    /**
     * Row with the mark's up/down and left/right controls; it is hidden together with
     * markPositionTitle when RightLogoUtil.isGoneLogo is true for the tag.
     */
    @BindView(R.id.fragment_wmrlthemeposition_markPositionLinear)
    LinearLayout markPositionLinear;
    @BindView(R.id.fragment_wmrlthemeposition_markPositionUDText)
    TextView markPositionUpDownText;
    @BindView(R.id.fragment_wmrlthemeposition_markPositionLRText)
    TextView markPositionLeftRightText;
    @BindView(R.id.fragment_wmrlthemeposition_securityPositionTitle)
    TextView securityPositionTitle;
    /**
     * Row with the security item's controls; it is hidden together with securityPositionTitle when
     * RightLogoUtil.isGoneEditSecurity is true for the tag.
     */
    @BindView(R.id.fragment_wmrlthemeposition_securityPositionLinear)
    LinearLayout securityPositionLinear;
    @BindView(R.id.fragment_wmrlthemeposition_securityPositionUDText)
    TextView securityPositionUpDownText;
    @BindView(R.id.fragment_wmrlthemeposition_securityPositionLRText)
    TextView securityPositionLeftRightText;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    /**
     * The layout must contain every id that the binding class looks up, because a missing required
     * view throws while binding.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wmrlthemeposition;
    }

    @Override
    protected void initViewsAndEvents() {
       // Fills the views from the stored values at startup, so the first screen already matches
       // the current tag.
       show();
    }

    /**
     * Public so a holder can ask for a refresh from outside. Each call recomputes every visible
     * value and visibility from storage, so it is also the only refresh path after an edit.
     */
    public void show(){
        // Returns without touching views while the fragment is not attached, which covers outside
        // calls and dialog callbacks that arrive after detachment.
        if(!isAdded())return;
        // The tag is fetched on each call rather than cached, so a tag changed elsewhere shows up
        // on the next refresh.
        String tag = RightLogoUtil.getRLGTag();
        // A locked position shows the _p switch drawable and an unlocked one shows the _n
        // drawable.
        if(RightLogoThemeUtil.isPositonLock(tag)){
            lockImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            lockImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
        // Concatenating with "" turns the number into text; passing an int straight to setText
        // would be read as a string resource id.
        allPositionUpDownText.setText(RightLogoThemeUtil.getPositonAllUD(tag) + "");
        allPositionLeftRightText.setText(RightLogoThemeUtil.getPositonAllLR(tag) + "");

        // When the logo is gone, the mark texts are not updated, so they keep their old values
        // until the section is shown again.
        if(RightLogoUtil.isGoneLogo(tag)){
            markPositionTitle.setVisibility(View.GONE);
            markPositionLinear.setVisibility(View.GONE);
        } else {
            markPositionTitle.setVisibility(View.VISIBLE);
            markPositionLinear.setVisibility(View.VISIBLE);
            markPositionUpDownText.setText(RightLogoThemeUtil.getPositonMarkUD(tag) + "");
            markPositionLeftRightText.setText(RightLogoThemeUtil.getPositonMarkLR(tag) + "");
        }

        // The security section follows the same rule as the mark section, using isGoneEditSecurity
        // as its condition.
        if(RightLogoUtil.isGoneEditSecurity(tag)){
            securityPositionTitle.setVisibility(View.GONE);
            securityPositionLinear.setVisibility(View.GONE);
        } else {
            securityPositionTitle.setVisibility(View.VISIBLE);
            securityPositionLinear.setVisibility(View.VISIBLE);
            securityPositionUpDownText.setText(RightLogoThemeUtil.getPositonSecurityUD(tag) + "");
            securityPositionLeftRightText.setText(RightLogoThemeUtil.getPositonSecurityLR(tag) + "");
        }


    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * A single handler serves all 19 clickable ids: the lock switch, six value texts and twelve
     * minus/add images. Every branch stores the new value first, then calls show(), then notifies
     * the parent, so both the screen and the parent read the value just written. Example:
     * allPositionUD is 3, and tapping its minus image stores 2, shows "2" and redraws the parent.
     * No range check is done here on any step.
     */
    @OnClick({R.id.fragment_wmrlthemeposition_lockImg,
            R.id.fragment_wmrlthemeposition_allPositionUDText, R.id.fragment_wmrlthemeposition_allPositionLRText,
            R.id.fragment_wmrlthemeposition_markPositionUDText, R.id.fragment_wmrlthemeposition_markPositionLRText,
            R.id.fragment_wmrlthemeposition_securityPositionUDText, R.id.fragment_wmrlthemeposition_securityPositionLRText,
            R.id.fragment_wmrlthemeposition_allPositionUDMinusImg,R.id.fragment_wmrlthemeposition_allPositionUDAddImg,
            R.id.fragment_wmrlthemeposition_allPositionLRMinusImg,R.id.fragment_wmrlthemeposition_allPositionLRAddImg,
            R.id.fragment_wmrlthemeposition_markPositionUDMinusImg,R.id.fragment_wmrlthemeposition_markPositionUDAddImg,
            R.id.fragment_wmrlthemeposition_markPositionLRMinusImg,R.id.fragment_wmrlthemeposition_markPositionLRAddImg,
            R.id.fragment_wmrlthemeposition_securityPositionUDMinusImg,R.id.fragment_wmrlthemeposition_securityPositionUDAddImg,
            R.id.fragment_wmrlthemeposition_securityPositionLRMinusImg,R.id.fragment_wmrlthemeposition_securityPositionLRAddImg})
    public void onClick(View view) {
        // The tag is read once per click, and the dialog listeners capture this value, so a dialog
        // saves to the tag that was current when it opened.
        String tag = RightLogoUtil.getRLGTag();
        switch (view.getId()) {
            case R.id.fragment_wmrlthemeposition_lockImg:
                // Flips the stored lock flag, then refreshes so the switch drawable follows the
                // new state.
                RightLogoThemeUtil.setPositonLock(tag,!RightLogoThemeUtil.isPositonLock(tag));
                show();
                notifyRightLogo();
                break;
            case R.id.fragment_wmrlthemeposition_allPositionUDMinusImg:
                RightLogoThemeUtil.setPositonAllUD(tag,RightLogoThemeUtil.getPositonAllUD(tag) -1);
                show();
                notifyRightLogo();
                break;
            case R.id.fragment_wmrlthemeposition_allPositionUDAddImg:
                RightLogoThemeUtil.setPositonAllUD(tag,RightLogoThemeUtil.getPositonAllUD(tag) +1);
                show();
                notifyRightLogo();
                break;
            case R.id.fragment_wmrlthemeposition_allPositionUDText:
                // Opens a number dialog prefilled with the current value as text, and writes only
                // what the user saves.
                DialogUtil.showChatEditNumDialog(getContext(), RightLogoThemeUtil.getPositonAllUD(tag)+"", new DialogUtil.ClickNumberListener() {
                    @Override
                    public void onClick(boolean save, int number) {
                        // When save is false, nothing is stored and no refresh or notify takes
                        // place.
                        if(save){
                            RightLogoThemeUtil.setPositonAllUD(tag,number);
                            show();
                            notifyRightLogo();
                        }
                    }
                });
                break;
            case R.id.fragment_wmrlthemeposition_allPositionLRMinusImg:
                RightLogoThemeUtil.setPositonAllLR(tag,RightLogoThemeUtil.getPositonAllLR(tag) -1);
                show();
                notifyRightLogo();
                break;
            case R.id.fragment_wmrlthemeposition_allPositionLRAddImg:
                RightLogoThemeUtil.setPositonAllLR(tag,RightLogoThemeUtil.getPositonAllLR(tag) +1);
                show();
                notifyRightLogo();
                break;
            case R.id.fragment_wmrlthemeposition_allPositionLRText:
                DialogUtil.showChatEditNumDialog(getContext(), RightLogoThemeUtil.getPositonAllLR(tag)+"", new DialogUtil.ClickNumberListener() {
                    @Override
                    public void onClick(boolean save, int number) {
                        if(save){
                            RightLogoThemeUtil.setPositonAllLR(tag,number);
                            show();
                            notifyRightLogo();
                        }
                    }
                });
                break;
            // The mark and security branches notify through notifyRightLogoSetData, while the
            // shared pair and the lock use notifyRightLogo.
            case R.id.fragment_wmrlthemeposition_markPositionUDMinusImg:
                RightLogoThemeUtil.setPositonMarkUD(tag,RightLogoThemeUtil.getPositonMarkUD(tag) -1);
                show();
                notifyRightLogoSetData();
                break;
            case R.id.fragment_wmrlthemeposition_markPositionUDAddImg:
                RightLogoThemeUtil.setPositonMarkUD(tag,RightLogoThemeUtil.getPositonMarkUD(tag) +1);
                show();
                notifyRightLogoSetData();
                break;
            case R.id.fragment_wmrlthemeposition_markPositionUDText:
                DialogUtil.showChatEditNumDialog(getContext(), RightLogoThemeUtil.getPositonMarkUD(tag)+"", new DialogUtil.ClickNumberListener() {
                    @Override
                    public void onClick(boolean save, int number) {
                        if(save){
                            RightLogoThemeUtil.setPositonMarkUD(tag,number);
                            show();
                            notifyRightLogoSetData();
                        }
                    }
                });
                break;
            case R.id.fragment_wmrlthemeposition_markPositionLRMinusImg:
                RightLogoThemeUtil.setPositonMarkLR(tag,RightLogoThemeUtil.getPositonMarkLR(tag) -1);
                show();
                notifyRightLogoSetData();
                break;
            case R.id.fragment_wmrlthemeposition_markPositionLRAddImg:
                RightLogoThemeUtil.setPositonMarkLR(tag,RightLogoThemeUtil.getPositonMarkLR(tag) +1);
                show();
                notifyRightLogoSetData();
                break;
            case R.id.fragment_wmrlthemeposition_markPositionLRText:
                DialogUtil.showChatEditNumDialog(getContext(), RightLogoThemeUtil.getPositonMarkLR(tag)+"", new DialogUtil.ClickNumberListener() {
                    @Override
                    public void onClick(boolean save, int number) {
                        if(save){
                            RightLogoThemeUtil.setPositonMarkLR(tag,number);
                            show();
                            notifyRightLogoSetData();
                        }
                    }
                });
                break;
            case R.id.fragment_wmrlthemeposition_securityPositionUDMinusImg:
                RightLogoThemeUtil.setPositonSecurityUD(tag,RightLogoThemeUtil.getPositonSecurityUD(tag) -1);
                show();
                notifyRightLogoSetData();
                break;
            case R.id.fragment_wmrlthemeposition_securityPositionUDAddImg:
                RightLogoThemeUtil.setPositonSecurityUD(tag,RightLogoThemeUtil.getPositonSecurityUD(tag) +1);
                show();
                notifyRightLogoSetData();
                break;
            case R.id.fragment_wmrlthemeposition_securityPositionUDText:
                DialogUtil.showChatEditNumDialog(getContext(), RightLogoThemeUtil.getPositonSecurityUD(tag)+"", new DialogUtil.ClickNumberListener() {
                    @Override
                    public void onClick(boolean save, int number) {
                        if(save){
                            RightLogoThemeUtil.setPositonSecurityUD(tag,number);
                            show();
                            notifyRightLogoSetData();
                        }
                    }
                });
                break;
            case R.id.fragment_wmrlthemeposition_securityPositionLRMinusImg:
                RightLogoThemeUtil.setPositonSecurityLR(tag,RightLogoThemeUtil.getPositonSecurityLR(tag) -1);
                show();
                notifyRightLogoSetData();
                break;
            case R.id.fragment_wmrlthemeposition_securityPositionLRAddImg:
                RightLogoThemeUtil.setPositonSecurityLR(tag,RightLogoThemeUtil.getPositonSecurityLR(tag) +1);
                show();
                notifyRightLogoSetData();
                break;
            case R.id.fragment_wmrlthemeposition_securityPositionLRText:
                DialogUtil.showChatEditNumDialog(getContext(), RightLogoThemeUtil.getPositonSecurityLR(tag)+"", new DialogUtil.ClickNumberListener() {
                    @Override
                    public void onClick(boolean save, int number) {
                        if(save){
                            RightLogoThemeUtil.setPositonSecurityLR(tag,number);
                            show();
                            notifyRightLogoSetData();
                        }
                    }
                });
                break;
        }
    }

    /**
     * This fragment must be hosted as a child of RightLogoThemeFragment. A missing parent is
     * skipped, and any other parent type throws ClassCastException.
     */
    private void notifyRightLogo() {
        // Runs after the new value is stored, so setRLGData on the parent reads the updated
        // settings.
        RightLogoThemeFragment fragment = (RightLogoThemeFragment)getParentFragment();
        if(fragment == null)return;
        fragment.setRLGData();
    }

    /**
     * Uses the same cast, null skip and setRLGData call as notifyRightLogo, and is the notify path
     * for the mark and security edits.
     */
    private void notifyRightLogoSetData() {
        RightLogoThemeFragment fragment = (RightLogoThemeFragment)getParentFragment();
        if(fragment == null)return;
        fragment.setRLGData();
    }
}
