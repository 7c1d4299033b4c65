/*
 * Builds the app's AlertDialogs from two cores: show, for a message with a confirming button and
 * an optional cancel button, and showEdit, for a single text field. The public methods only choose
 * the title, message and button texts, then pass the caller's listener through. The
 * ConfirmCallback variants go through confirm, which always adds a cancel button and turns the
 * ClickListener answer into onConfirm. Each dialog is built and shown at once and nothing is kept
 * between calls, so every method must run on the main thread.
 */
package com.android.project.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

/**
 * The app's dialogs: each asks one question and tells its listener which button was pressed
 * (true for the confirming one).
 */
public class DialogUtil {

    /**
     * Gets true for the positive button and false for the negative one. A dialog closed another
     * way, by the back key or an outside touch, calls nothing.
     */
    public interface ClickListener {
        void onClick(boolean isOK);
    }

    /**
     * Gets the field's text with either button, so a cancel answer still carries what was typed.
     */
    public interface ClickContentListener {
        void onClick(boolean isOK, String content);
    }

    /**
     * number is 0 whenever the field can't be read as an int.
     */
    public interface ClickNumberListener {
        void onClick(boolean isOK, int number);
    }

    /** Told whether the user confirmed; a caller overrides either method. */
    public interface ConfirmCallback {
        /**
         * Empty by default, so a callback that overrides nothing ignores the answer.
         */
        default void onResult(boolean confirmed) {
        }

        /**
         * Forwards to onResult. A callback overriding this method receives the answer here, and
         * onResult then runs only if it calls the default.
         */
        default void onConfirm(boolean confirmed) {
            onResult(confirmed);
        }
    }

    /** A dialog with a message and one or two buttons; without cancelText it can't be dismissed. */
    private static AlertDialog show(Context context, String title, String message, String okText, String cancelText, final ClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener may be null, as in the notice dialogs at the end, where the
                        // button only closes the dialog.
                        if (listener != null) listener.onClick(true);
                    }
                });
        // With a null cancelText the dialog has a single button. setCancelable(false) then stops
        // the back key and outside taps from closing it, so OK is the only way out;
        // showVersionDilaog relies on this when force is 1.
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) listener.onClick(false);
                }
            });
        } else {
            builder.setCancelable(false);
        }
        // Creates and shows the dialog in one step; every caller in this class drops the returned
        // dialog.
        return builder.show();
    }

    private static void confirm(Context context, String title, String message, String okText, final ConfirmCallback callback) {
        // The cancel button is always present, so these dialogs stay cancelable. Dismissing one
        // with the back key reaches neither onConfirm nor onResult.
        show(context, title, message, okText, "取消", new ClickListener() {
            @Override
            public void onClick(boolean isOK) {
                // callback is used without a null check, so every caller of confirm passes one.
                callback.onConfirm(isOK);
            }
        });
    }

    /** Asks to confirm what the message says. */
    public static void showConfirmDialog(Activity activity, ConfirmCallback callback, String message) {
        confirm(activity, "提示", message, "确定", callback);
    }

    /** Asks before a saved place is deleted. */
    public static void showConfirmDialog(Activity activity, ConfirmCallback callback) {
        confirm(activity, "提示", "确定删除吗？", "删除", callback);
    }

    /** A dialog with a text field holding current; the listener gets the text entered. */
    private static void showEdit(Context context, String title, String current, int inputType, final ClickContentListener listener) {
        final EditText editText = new EditText(context);
        editText.setInputType(inputType);
        // The title doubles as the hint, which is visible only while the field is empty.
        editText.setHint(title);
        if (current != null) {
            editText.setText(current);
            // Puts the cursor after the existing text so that typing appends to it.
            editText.setSelection(editText.getText().length());
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(true, editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel still reports the current text; listeners tell the two buttons
                        // apart by isOK.
                        listener.onClick(false, editText.getText().toString());
                    }
                })
                .show();
    }

    /** OK leaves the app, cancel goes back to the privacy terms. */
    public static void showRefuseDilaog(Context context, ClickListener listener) {
        show(context, "温馨提示", "您需要同意《用户协议》和《隐私政策》才能使用本应用。", "退出应用", "再看看", listener);
    }

    public static void showCameraPermissionDilaog(Context context, ClickListener listener) {
        show(context, "相机权限", "拍摄照片和视频需要使用相机，是否允许？", "允许", "取消", listener);
    }

    public static void showWritePermissionDilaog(Context context, ClickListener listener) {
        show(context, "存储权限", "保存照片和视频需要使用存储空间，是否允许？", "允许", "取消", listener);
    }

    public static void showLocationDilaog(Context context, ClickListener listener) {
        show(context, "位置权限", "在水印上显示拍摄地点需要使用位置信息，是否允许？", "允许", "取消", listener);
    }

    public static void showAudioDilaog(Context context, ClickListener listener) {
        show(context, "麦克风权限", "录制视频的声音需要使用麦克风，是否允许？", "允许", "取消", listener);
    }

    /** OK opens the system settings to switch location on. */
    public static void isShowLocationDialog(Context context, ClickListener listener) {
        show(context, "定位服务未开启", "请在系统设置中打开定位服务，以便在水印上显示拍摄地点。", "去设置", "取消", listener);
    }

    /** OK buys the membership, cancel watches a video instead. */
    public static void showShowVideoDialog(Context context, ClickListener listener) {
        show(context, "会员功能", "开通会员即可使用，也可以观看一段视频后免费使用一次。", "开通会员", "看视频", listener);
    }

    public static void showDeleteItemDilaog(Context context, ClickListener listener) {
        show(context, "删除", "确定删除这一项吗？删除后无法恢复。", "删除", "取消", listener);
    }

    public static void showDeleteDilaog(Context context, ClickListener listener) {
        show(context, "删除", "确定删除选中的照片和视频吗？删除后无法恢复。", "删除", "取消", listener);
    }

    public static void showDeleteDilaog(Context context, String title, String message, ClickListener listener) {
        show(context, title, message, "删除", "取消", listener);
    }

    public static void showDeleteAllRecordDialog(Context context, ClickListener listener) {
        show(context, "清空记录", "确定清空全部历史记录吗？", "清空", "取消", listener);
    }

    /** Asked before cancelling an account: the user's pictures should be saved first. */
    public static void showSaveDilaog(Context context, ClickListener listener) {
        show(context, "注销提示", "注销后账号中的照片和数据将无法恢复，请先保存好需要的照片。", "已保存，继续", "取消", listener);
    }

    public static void showLogOffDilaog(Context context, ClickListener listener) {
        show(context, "注销账号", "确定注销当前账号吗？", "确定注销", "取消", listener);
    }

    public static void showPayDilaog(Context context, ClickListener listener) {
        show(context, "开通会员", "确认开通所选的会员套餐吗？", "确认支付", "取消", listener);
    }

    /** Asked when the right-logo editor is left with changes. */
    public static void showRLGSSaveDilaog(Context context, ClickListener listener) {
        show(context, "保存修改", "是否保存对右侧标志的修改？", "保存", "取消", listener);
    }

    /** A new version; with force 1 it has to be taken. */
    public static void showVersionDilaog(Context context, int force, ClickListener listener) {
        // force 1 passes a null cancel text, which gives one button that can't be dismissed. Any
        // other value, such as 0 or 2, adds the later button and a cancelable dialog.
        show(context, "发现新版本", "是否立即更新到新版本？", "立即更新", force == 1 ? null : "以后再说", listener);
    }

    public static void setWorksFileNameDilaog(Context context, ClickContentListener listener) {
        showEdit(context, "请输入作品文件名", null, InputType.TYPE_CLASS_TEXT, listener);
    }

    public static void setCreateFileDilaog(Context context, ClickContentListener listener) {
        showEdit(context, "请输入文件夹名称", null, InputType.TYPE_CLASS_TEXT, listener);
    }

    /** Edits text, on several lines when multiLine. */
    public static void showChatEditDialog(Context context, String current, String title, boolean multiLine, ClickContentListener listener) {
        int inputType = InputType.TYPE_CLASS_TEXT;
        if (multiLine) {
            // The bitwise OR adds the multi-line flag to the text class so the field accepts line
            // breaks.
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        showEdit(context, title, current, inputType, listener);
    }

    /** Edits a whole number; an empty field gives 0. */
    public static void showChatEditNumDialog(Context context, String current, final ClickNumberListener listener) {
        // The signed flag on the number keyboard lets a leading minus be typed.
        showEdit(context, "请输入数值", current, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, new ClickContentListener() {
            @Override
            public void onClick(boolean isOK, String content) {
                int number = 0;
                try {
                    // Parses the trimmed text, so " 42 " gives 42 and "-5" gives -5. Empty or
                    // non-numeric text, or a value beyond int range such as 99999999999, throws
                    // and leaves 0.
                    number = Integer.parseInt(content.trim());
                } catch (NumberFormatException e) {
                    // empty field
                }
                // Also called for cancel, with whatever number was parsed.
                listener.onClick(isOK, number);
            }
        });
    }

    public static void showConfirm(Context context, String title, String message, ConfirmCallback callback) {
        confirm(context, title, message, "确定", callback);
    }

    public static void showDeleteDialog(Context context, ConfirmCallback callback) {
        confirm(context, "删除", "确定删除这张照片吗？", "删除", callback);
    }

    public static void showClearNewsDialog(Context context, ConfirmCallback callback) {
        confirm(context, "清空消息", "确定清空全部消息吗？", "清空", callback);
    }

    public static void showQuitConfirmDialog(Context context, ConfirmCallback callback) {
        confirm(context, "退出团队", "你是团队中的最后一名成员，退出后团队将解散，确定退出吗？", "退出", callback);
    }

    /** Asks before the team goes to the member named. */
    public static void showConfirm(Context context, ConfirmCallback callback, String nickname) {
        // nickname is joined into the message as it stands, between fixed texts.
        confirm(context, "转让工程", "确定将工程转让给 " + nickname + " 吗？转让后你将成为普通成员。", "转让", callback);
    }

    public static void showConfirmDialog(Context context, String title, String message, ConfirmCallback callback) {
        confirm(context, title, message, "确定", callback);
    }

    public static void showRemainingTimesDialog(Context context, int remainingTimes) {
        // With no listener and no cancel text, the dialog has one button, can't be cancelled and
        // reports nothing. remainingTimes only appears in the message.
        show(context, "未找到团队", "没有找到这个团队，今日还可搜索 " + remainingTimes + " 次。", "知道了", null, null);
    }

    public static void showSearchFailDialog(Context context) {
        show(context, "搜索失败", "未能找到团队，请检查团队号后再试。", "知道了", null, null);
    }
}
