// Stand-in for China Unicom's carrier sign-in helper, used by the one-click login SDK's internal class (a type and
// its accessor only; no carrier sign-in is available).
package com.unicom.xiaowo.login;

import android.content.Context;

public class UniAuthHelper {

    private static final UniAuthHelper INSTANCE = new UniAuthHelper();

    public static UniAuthHelper getInstance(Context context) {
        return INSTANCE;
    }
}
