package com.android.project.ui.main.luckdraw.util;

/**
 * Lucky-draw codes as shown: in blocks of four characters. The listener slot is cleared by
 * HomeActivity once its start-up work is done.
 */
public class CodeFormatter {

    private static Object listener;

    public static String format(String code) {
        if (code == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < code.length(); i += 4) {
            if (i > 0) {
                text.append(' ');
            }
            text.append(code, i, Math.min(code.length(), i + 4));
        }
        return text.toString();
    }

    public static void setListener(Object l) {
        listener = l;
    }
}
