/*
 * Justifies a TextView's text across its width by inserting no-break spaces and thin spaces
 * between characters. setTextStr installs a pre-draw listener. On each pass, the listener strips
 * spaces of those two kinds, compares the measured width with the view width and, if there is
 * room, sets new text in which every gap between characters gets the same mix of spaces. setText
 * triggers another draw and the listener stays registered, so later passes see the padded text and
 * leave it alone once it fits closely enough.
 */
package com.android.project.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class AlignTextView extends TextView {

    final static String firstKG = "\u00A0";        //半个汉字的长度
    final static String secondKG = "\u2009";        //窄空格的长度

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStr() {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                try {

                    // Fewer than two characters leaves no gap to widen.
                    if (getText().length() < 2) {  //判断字符串长度进行排版，否则不排
                        return true;
                    }

                    //1.字符串整体宽度
                    int viewWidth = getWidth();

                    //2.画笔分别获取半半个汉字、间距的宽度；
                    Paint tp = getPaint();
                    float firstkgWidth = tp.measureText(firstKG, 0, 1);
                    float secondkgWidth = tp.measureText(secondKG, 0, 1);
                    // Extra width that one no-break space adds over one thin space, truncated to
                    // whole pixels; this is the step used to fine-tune each gap.
                    int kgWidth = (int) (firstkgWidth - secondkgWidth);

                    //3.遍历字符串，分析需要加多少空间，加在哪里
                    int len = getText().length();
                    StringBuilder firstKGStr = new StringBuilder();              //存放半个汉字
                    StringBuilder secondKGStr = new StringBuilder();             //存放间距
                    StringBuilder otherStr = new StringBuilder();                //存放其他字符
                    // Splits the current text into padding of each kind and real characters, so
                    // earlier padding can be measured and then removed.
                    for (int i = 0; i < len; i++) {
                        if (getText().charAt(i) == '\u00A0') {
                            firstKGStr.append(getText().charAt(i));
                        } else if (getText().charAt(i) == '\u2009') {
                            secondKGStr.append(getText().charAt(i));
                        } else {
                            otherStr.append(getText().charAt(i));
                        }
                    }

                    //4.计算上面得到的字符串的宽度之和
                    float textWidth = firstkgWidth * firstKGStr.length()
                            + secondkgWidth * secondKGStr.length()
                            + tp.measureText(otherStr.toString(), 0, otherStr.length());

                    //5.这里三种情况
                    if (textWidth > viewWidth) {
                        setText(otherStr.toString());
                    } else if (textWidth == viewWidth) {
                        return true;
                    } else if (viewWidth - textWidth > (otherStr.length()-1) * kgWidth) {

                        if (secondKGStr.length() != 0){
                            setText(otherStr.toString());
                        } else if (viewWidth - textWidth > (otherStr.length()-1) * secondkgWidth){
                            setText(otherStr.toString());
                        }else {
                            return true;
                        }
                    } else {
                        return true;
                    }

                    //6.为了方便排版，将加空格的部分排在同一位置，方便排版
                    len = getText().length();
                    // getText now returns the stripped text set just above, so this is the room
                    // left for padding.
                    int leftWidth = viewWidth - (int) tp.measureText(getText().toString(), 0, getText().length());

                    if (leftWidth < 0) {
                        return true;
                    }
                    //7.平均分配间距，得到加空格的个数，加空格的顺序等

                    //均分空格数
                    int tempWidth = leftWidth / (len - 1);
                    //窄空格的宽度
                    int kgNum = (int) secondkgWidth;

                    int num1 = tempWidth / kgNum;
                    int num2 = tempWidth % kgNum;
                    int num3 = 0;
                    if (kgWidth != 0){
                         num3 = num2 / kgWidth;
                    }


                    // Example: for a gap of 11 px with thin spaces of 3 px and no-break spaces of
                    // 5 px, kgWidth is 2, num1 is 3, num2 is 2 and num3 is 1. The gap then gets 2
                    // thin spaces and 1 no-break space, 6 + 5 = 11 px. When num3 is not below
                    // num1, all num1 spaces become no-break spaces.
                    if (num1 > num3){
                        // 在添加最小空格的情况下，将新分配的、多余的间距添加空格
                        num1 = num1 - num3;
                        num2 = num3;
                    }else {
                        num2 = num1;
                        num1 = 0;
                    }

                    //重新计算空格
                    firstKGStr = new StringBuilder();              //存放排版后的字符串

                    for (int i=0;i<len;i++){
                        firstKGStr.append(getText().charAt(i));

                        // Nothing is appended after the last character, so only the len - 1 inner
                        // gaps are padded.
                        if (i == len-1){
                            break;
                        }

                        for (int j=0;j<num2;j++){
                            firstKGStr.append(firstKG);
                        }

                        for (int j=0;j<num1;j++){
                            firstKGStr.append(secondKG);
                        }

                    }
                    setText(firstKGStr.toString());

                } catch (Exception e) {

                }
                // Returning true lets the current draw go ahead, including after an exception
                // swallowed by the empty catch above.
                return true;
            }
        });
    }
}
