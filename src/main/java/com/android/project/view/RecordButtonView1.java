/*
 * A round record button that draws a progress ring for the total recorded length and turns taps,
 * long presses and touch releases into calls on a state listener. Recorded time is kept as a list
 * of clip entries: startRecording appends one and starts a background thread that, every 10 ms,
 * rewrites the last clip's length and requests a redraw until recording stops or the total reaches
 * maxProgress. The UI thread reads the same list in onDraw and getProgress, and updates are
 * serialized on the view's monitor. A second listener hears whether the total has passed
 * minProgress and when it hits the maximum.
 */
package com.android.project.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.project.R;
import com.android.project.pro.bean.view.RecordClipVideoBean;
import com.android.project.util.CleanUtil;
import com.android.project.util.DeviceUtils;
import com.android.project.util.RecordFileUtil;

import java.io.File;
import java.util.LinkedList;

/**
 * 短视频录制进度圆环
 */
public class RecordButtonView1 extends View implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    /**
     * 用于区分是否是按下“录像”按钮，只用于点击事件
     */
    private boolean isClickStart;
    /**
     * Time of the last tap accepted in tap-to-record mode; onClick measures the gap to the next
     * tap from it.
     */
    private long clickTime;
    /**
     * 用于区分是按下录像还是拍照还是拖动,只能用于长按事件中
     */
    private boolean isLongClickStart;
    /**
     * When the current long-press recording began; on release it is compared with minRecordTime.
     */
    private long longClickTime;

    public static final String TAG = "RecordButtonView";
    private Paint paint;
    private int roundColor;
    private int roundProgressColor;
    private int roundColorBg;
    private float roundWidth;
    /**
     * Both limits are in milliseconds, the same unit as a clip's timeInterval; maxProgress is the
     * length that fills the full 360-degree ring.
     */
    private int maxProgress = MAX_DURATION_DEFAULT;
    private int minProgress = MIN_DURATION_DEAUFLT;
    /**
     * Values for styleProgress: STROKE draws the progress as an arc outline, FILL as a filled pie
     * slice.
     */
    public static final int STROKE = 0; // 空心
    public static final int FILL = 1; // 实心
    private int styleProgress;
    /**
     * 当前片段开始录制的时间
     */
    private long mRCVStartTime;
    /**
     * 最少录制时间
     */
    public static int minRecordTime = 500;
    /**
     * 是否开始录像
     */
    public volatile boolean isRecording;
    /**
     * 是否是长按拍摄
     */
    public boolean isLongRecord = false;
    /**
     * 是否是拍照
     */
    public boolean isClickPhoto = true;
    /**
     * Defaults are 15000 ms for the maximum and 1000 ms for the minimum.
     */
    public static final int MAX_DURATION_DEFAULT = 15 * 1000;
    public static final int MIN_DURATION_DEAUFLT = 1 * 1000;

    /**
     * Handler() binds to the looper of the thread that builds the view; it runs deferred clicks,
     * deferred long-touch ends and the max-length callbacks posted from the progress thread.
     */
    Handler mHandler = new Handler();
    /**
     * The last entry is the clip being recorded or the newest one; the sum of all timeInterval
     * values is the total progress.
     */
    public LinkedList<RecordClipVideoBean> mReordClipVideoList;

    private RecordStateLinstener linstener;
    private RecordLengthListener lengthChangedListener;
    /**
     * 倒计时时间
     */
    private int countDownTime = 0;//单位-秒
    private int countdownTympTime = 0;
    private CountDownTimer countDownTimer;

    public RecordButtonView1(Context context) {
        this(context, null);
    }

    public RecordButtonView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButtonView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Registers the view as its own click, long-click and touch listener; attributes are read by
     * index from R.styleable.RoundProgressBar, defaulting to a red divider color, a transparent
     * background, a 5 px stroke, a 15000 ms maximum and STROKE style, and minProgress is never
     * read from attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        setOnClickListener(this);
        setOnLongClickListener(this);
        setOnTouchListener(this);
        paint = new Paint();
        mReordClipVideoList = new LinkedList<>();
        // Five dp converted to pixels; it sizes and places the two pause bars drawn while
        // recording.
        size_5 = DeviceUtils.dipToPX(context, 5.0f);
        if (attrs != null) {
            TypedArray mTypeVary = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
            roundColor = mTypeVary.getColor(0, 0xFFFF0000);
            roundColorBg = mTypeVary.getColor(1, 0x00000000);
            roundProgressColor = mTypeVary.getColor(3, context.getResources().getColor(R.color.color_47bafe));
            roundWidth = mTypeVary.getDimension(4, 5);
            maxProgress = mTypeVary.getInteger(2, MAX_DURATION_DEFAULT);
            styleProgress = mTypeVary.getInt(5, STROKE);
            mTypeVary.recycle();
        }
    }

    private int size_5;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller side: for a 200x160 view with roundWidth 10, centre is 80 and
        // radius 75, so the stroke's outer edge lands at 80 and touches the view's edge.
        int widthBig = Math.min(getWidth(), getHeight());
        int centre = widthBig / 2;
        int radius = (int) (centre - roundWidth / 2);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);


        paint.setColor(roundColorBg);
        paint.setStyle(Paint.Style.FILL);
        // Three faces: photo mode draws a thick white ring plus a white disc at 80% of the inner
        // radius, idle video mode a colored disc, recording video mode two bars.
        if (isClickPhoto) {
            int radius1 = (int) (centre - roundWidth);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * roundWidth);
            paint.setAntiAlias(true);
            canvas.drawCircle(centre, centre, radius1, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centre, centre, radius1 * 8 / 10, paint);
        } else {
            if (!isRecording) {
                paint.setColor(getResources().getColor(R.color.color_5d7ef8));
                paint.setStyle(Paint.Style.FILL);

                // The idle video disc uses 8/20 of the ring radius, e.g. radius 75 gives 30.
                canvas.drawCircle(centre, centre, radius * 8 / 20, paint);
            } else {
                paint.setColor(getResources().getColor(R.color.color_5d7ef8));
                // Each bar spans from centre - 1.7*size_5 + 5 to centre - size_5 + 5, so it is
                // 0.7*size_5 wide, mirrored on the right, and runs vertically from 0.35*radius +
                // size_5 above centre to the same distance below.
                canvas.drawRect(
                        centre - size_5 * 1.7f + 5,//left
                        centre - radius * 7 / 20 + size_5,//top
                        centre - size_5 + 5,//right
                        centre + radius * 7 / 20 - size_5, paint);//bottom
                canvas.drawRect(centre + size_5 - 5,
                        centre - radius * 7 / 20 + size_5,
                        centre + size_5 * 1.7f - 5,
                        centre + radius * 7 / 20 - size_5, paint);
            }
        }
        // The ring color shows whether the minimum length is reached, and the length listener is
        // told on every frame, not only when the state changes.
        int progress = getProgress();
        paint.setStrokeWidth(roundWidth);
        if (progress < minProgress) {
            isPassMinProgrss(false);
            paint.setColor(getResources().getColor(R.color.color_eaefff));
        } else {
            isPassMinProgrss(true);
            paint.setColor(getResources().getColor(R.color.color_5d7ef8));
        }
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
        switch (styleProgress) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // The arc starts at 270 degrees, the top, and sweeps clockwise in whole degrees:
                // 7500 ms of 15000 gives 7500*360/15000 = 180.
                canvas.drawArc(oval, 270, progress * 360 / maxProgress, false, paint); // 根据进度画圆弧
                break;
            }
            case FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // A pie with zero sweep is skipped; useCenter true closes the slice through the
                // centre.
                if (progress != 0)

                    canvas.drawArc(oval, 270, progress * 360 / maxProgress, true, paint); // 根据进度画圆弧
                break;
            }
        }
        //画分割线
        paint.setColor(roundColor);
        paint.setStrokeWidth(3f);
        if (mReordClipVideoList != null) {
            // Holds cumulative milliseconds, not degrees; getAngle converts it. Clips of 3000,
            // 4500 and 2000 ms with a 15000 ms maximum give dividers at 3000 ms (-18 degrees) and
            // 7500 ms (90 degrees).
            int angle = 0;
            for (int i = 0; i < mReordClipVideoList.size() - 1; i++) {
                angle += mReordClipVideoList.get(i).timeInterval;
                int smallN = getAngle(angle);
                float raduis = centre - roundWidth;
                canvas.drawLine(
                        raduis * ((float) Math.cos(smallN * Math.PI / 180)) + centre,
                        (centre - roundWidth) * ((float) Math.sin(smallN * Math.PI / 180)) + centre,
                        centre * (float) Math.cos(smallN * Math.PI / 180) + centre,
                        centre * (float) Math.sin(smallN * Math.PI / 180) + centre, paint);
            }
        }
    }

    /**
     * 根据时间获取角度
     */
    private int getAngle(int time) {
        // Maps milliseconds to a canvas angle with -90 so 0 ms points to the top; on screen,
        // positive angles turn clockwise because y grows downward, e.g. 3750 of 15000 ms gives 0,
        // the right side.
        return time * 360 / maxProgress - 90;
    }

    /**
     * Sets both the running and the saved countdown, so a later cancel or full delete returns to
     * this value.
     */
    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
        countdownTympTime = countDownTime;
    }

    @Override
    public void onClick(View v) {
        // Photo mode forwards every tap at once; tap-to-record video mode debounces. A tap 200 ms
        // after the last accepted one with minRecordTime 500 schedules clickVideo 300 ms later,
        // and isClickStart is cleared so further taps in that window add nothing; long-record mode
        // ignores clicks here.
        if (isClickPhoto) {
            if (linstener != null)
                linstener.onClick();
        } else if (!isLongRecord) {
            int pass = Math.abs((int) (System.currentTimeMillis() - clickTime));
            if (pass < minRecordTime) {
                int time = (int) (minRecordTime - pass);
                if (isClickStart) {
                    isClickStart = false;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickVideo();
                        }
                    }, time);
                }
            } else {
                isClickStart = true;
                clickTime = System.currentTimeMillis();
                clickVideo();
            }
        }

    }

    /**
     * 统一处理“录像”按键的点击事件
     */
    private void clickVideo() {
        // With isImperfect set and some length recorded, a tap while idle is ignored. A countdown
        // runs only when one is configured and nothing is recorded yet, and a running timer is not
        // replaced; otherwise the tap goes to the listener.
        if (!isRecording && getProgress() > 0 && isImperfect)
            return;
        if (countDownTime != 0 && getProgress() <= 0) {
            if (countDownTimer == null)
                cutDownNum(((countDownTime + 2) * 1000));
        } else {
            if (linstener != null)
                linstener.onClick();
        }
    }

    private void cutDownNum(final int countdown) {
        countDownTimer = new CountDownTimer(countdown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 200 ms before integer division rounds ticks that arrive just under a
                // whole second, e.g. 3990 ms left gives 4 instead of 3.
                countDownTime = (int) ((millisUntilFinished + 200) / 1000);

                if (linstener != null) {
                    linstener.onCutDownNum(countDownTime - 2);
                }

                // Zeroing countDownTime first makes the nested clickVideo take the listener branch
                // instead of starting another countdown.
                if (countDownTime - 2 == 0) {
                    countDownTime = 0;
                    clickVideo();
                }


            }

            @Override
            public void onFinish() {
                // Clearing the reference lets a later tap start a fresh countdown.
                countDownTimer = null;
            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            // Restores the configured seconds so the next countdown starts from the full value.
            countDownTime = countdownTympTime;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the framework does not also deliver a click
        // on release; a second long press cannot start while one is active.
        if (getProgress() > 0 && isImperfect)
            return true;
        if (isLongRecord && !isClickPhoto && !isLongClickStart) {
            longClickTime = System.currentTimeMillis();
            isLongClickStart = true;
            onLongTouchStart();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the view's own handling still runs and can fire click and long-click.
        // Releasing a long-press recording too early defers the end: released after 300 ms with
        // minRecordTime 500 posts onLongTouchEnd 200 ms later.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            //不是长按录像模式，抬起无效
            if (isLongRecord && !isClickPhoto && isLongClickStart) {
                long difTime = (System.currentTimeMillis() - longClickTime);
                if (difTime > this.minRecordTime)
                    onLongTouchEnd();
                else
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onLongTouchEnd();
                        }
                    }, (int) (this.minRecordTime - difTime));
            }
        }
        return false;
    }

    private void onLongTouchStart() {
        if (linstener != null)
            linstener.onLongTouchStart();
    }

    private void onLongTouchEnd() {
        isLongClickStart = false;
        // Resets the flag so the next long press can start; the listener is told only if recording
        // is still running, since the progress thread may already have stopped at the maximum.
        if (linstener != null && isRecording)
            linstener.onLongTouchEnd();
    }

    /**
     * 录制或暂停录制
     */
    public boolean recordClick(String path) {
        // Toggles recording; returns true only when a clip actually started, and false after a
        // stop or when startRecording refuses at the maximum.
        if (isRecording) {
            stopRecording();
            return false;
        } else {
            startRecording(path);
            return isRecording;
        }
    }

    /**
     * 开始录像
     */
    private synchronized void startRecording(String loaclPath) {
        // At the maximum the length listener is told and nothing starts. isRecording must be true
        // before the thread starts because its loop runs only while it holds; the thread cannot
        // update until this synchronized method returns, so the new clip is already last when it
        // does.
        if (getProgress() >= maxProgress) {
            if (lengthChangedListener != null)
                lengthChangedListener.passMaxProgress();
            return;
        }
        isRecording = true;
        /*记录片段开始时间*/
        mRCVStartTime = System.currentTimeMillis();
        /*启动进度线程*/
        new Thread(new Runn()).start();
        /*新建一个进度片段，开始录像*/
        RecordClipVideoBean rcv = new RecordClipVideoBean();
        // state 0 marks a clip being recorded; stopRecording sets 1.
        rcv.state = 0;
        rcv.timeInterval = 0;
        rcv.videoPath = loaclPath;
        mReordClipVideoList.add(rcv);
    }

    /**
     * 结束录像，将最后一个片段标记为结束
     */
    private void stopRecording() {
        // Not synchronized: the progress thread sees the flag at its next loop check, and if the
        // change lands during its 10 ms sleep it still applies one last update to this clip.
        isRecording = false;
        if (!mReordClipVideoList.isEmpty()) {
            mReordClipVideoList.getLast().state = 1;
        }
    }

    /**
     * 获取当先视频的总长度
     */
    public synchronized int getProgress() {
        // Total of every clip, including the one being recorded.
        int lastTime = 0;
        for (int i = 0; i < mReordClipVideoList.size(); i++) {
            lastTime += mReordClipVideoList.get(i).timeInterval;
        }
        return lastTime;
    }

    /**
     * 获取当先视频的总长度(不含最后一个片段)
     */
    private synchronized int getBeforeProgress() {
        // Sum of all clips but the last; with an empty list the loop bound is -1 and the result is
        // 0.
        int lastTime = 0;
        for (int i = 0; i < mReordClipVideoList.size() - 1; i++) {
            lastTime += mReordClipVideoList.get(i).timeInterval;
        }
        return lastTime;
    }

    /**
     * 更新当前视频片段的进度
     */
    private void updataProgress() {
        // Called under the view's monitor from the progress thread. If the stored total already
        // exceeds maxProgress, the last clip is set so the total equals it, e.g. 10000 ms before
        // and a 15000 maximum give 5000; otherwise it gets the time since mRCVStartTime.
        if (mReordClipVideoList.isEmpty())
            return;
        long rcvCurrentTime = System.currentTimeMillis();
        if (getProgress() > maxProgress) {
            mReordClipVideoList.getLast().timeInterval = maxProgress - getBeforeProgress();
        } else {
            mReordClipVideoList.getLast().timeInterval = rcvCurrentTime - mRCVStartTime;
        }
    }

    /**
     * 停止录像并移除未执行的回调
     */
    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag ends the progress thread's loop, and removing every pending post and
        // the countdown keeps callbacks from reaching listeners after detach.
        isRecording = false;
        mHandler.removeCallbacksAndMessages(null);
        cancelCountDown();
        super.onDetachedFromWindow();
    }

    /**
     * 删除最后一个录像
     */
    public synchronized boolean deleteLast() {
        // Removes the newest clip, deletes its temp file and calls RecordFileUtil.deleteLastFile,
        // then redraws and re-reports the minimum. Once no clip is left the countdown is re-armed;
        // the result says whether clips remain.
        if (!mReordClipVideoList.isEmpty()) {
            RecordClipVideoBean rcv = mReordClipVideoList.removeLast();
            CleanUtil.cleanTemp(new File(rcv.videoPath));
            postInvalidate();
            remindPassMinProgrss(); //重新提醒计算总长度
            RecordFileUtil.deleteLastFile();
        }
        if (mReordClipVideoList.isEmpty()) {
            setCountDownTime(countdownTympTime);
            return false;//判断是否还有录像段
        } else
            return true;
    }

    /**
     * 删除了所有的片段
     */
    public synchronized void deleteAll() {
        // Unlike deleteLast, this deletes no files and leaves the countdown as it is.
        mReordClipVideoList.clear();
        postInvalidate();
        remindPassMinProgrss();//重新提醒计算总长度
    }

    /**
     * Recomputes the minimum check from the current total, unlike isPassMinProgrss which forwards
     * a value onDraw has already decided.
     */
    private void remindPassMinProgrss() {
        if (lengthChangedListener != null)
            lengthChangedListener.passMinProgrss(getProgress() >= minProgress);
    }

    private void isPassMinProgrss(boolean isPass) {
        if (lengthChangedListener != null)
            lengthChangedListener.passMinProgrss(isPass);
    }

    // 设置最大进度
    public synchronized void setMaxProgress(int maxProgress) {
        // A negative value throws; this value is also the divisor for the ring angle.
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress not less than 0");
        }
        this.maxProgress = maxProgress;
    }

    // 设置最小进度
    public synchronized void setMinProgress(int minProgress) {
        if (minProgress < 0) {
            throw new IllegalArgumentException("maxProgress not less than 0");
        }
        this.minProgress = minProgress;
    }

    /**
     * Drops pending posts, the countdown and all clip entries; it does not clear isRecording.
     */
    public synchronized void release() {
        mHandler.removeCallbacksAndMessages(null);
        cancelCountDown();
        if (mReordClipVideoList != null) {
            mReordClipVideoList.clear();
        }
    }

    public void setRecordStateLinstener(RecordStateLinstener linstener) {
        this.linstener = linstener;
    }

    public void setRecordLengthListener(RecordLengthListener lengthChangedListener) {
        this.lengthChangedListener = lengthChangedListener;
    }

    /**
     * onClick carries photo taps and video taps, onLongTouchStart and onLongTouchEnd bracket
     * long-press recording, and onCutDownNum gets the seconds left down to 0.
     */
    public interface RecordStateLinstener {
        public void onClick();

        public void onLongTouchStart();

        public void onLongTouchEnd();

        /**
         * 倒计时
         */
        public void onCutDownNum(int countdown);
    }

    /**
     * passMinProgrss gets whether the total reaches minProgress after each draw and deletion;
     * passMaxProgress fires when a start is refused at the maximum or the progress thread reaches
     * it.
     */
    public interface RecordLengthListener {
        void passMinProgrss(boolean minProgrss);

        void passMaxProgress();
    }

    /**
     * 一个更新进度的线程
     */
    public class Runn implements Runnable {
        @Override
        public void run() {
            while (isRecording) {
                // 判断录像的状态
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Holding the view's monitor keeps the update, redraw request and length check
                // from interleaving with the synchronized start, delete and progress methods.
                synchronized (RecordButtonView1.this) {
                    updataProgress();
                    postInvalidate();
                    if (getProgress() >= maxProgress) {
                        // The thread stops itself at the maximum and posts the listener calls to
                        // the handler's thread, then exits; the last clip's state is left as it
                        // was.
                        isRecording = false;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lengthChangedListener != null)
                                    lengthChangedListener.passMaxProgress();
                                if (linstener != null) {
                                    linstener.onLongTouchEnd();
                                }
                            }
                        });
                        break;
                    }
                }
            }
        }
    }

    /**
     * 录像不完整
     */
    public boolean isImperfect;
}
