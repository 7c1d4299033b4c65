// Stand-in for an internal type of China Unicom's carrier sign-in SDK (held by the one-click login SDK's internal class).
package com.unicom.xiaowo.login;

public class a_2 {
}
