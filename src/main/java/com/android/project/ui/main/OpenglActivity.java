/*
 * Shows the back camera's preview full screen through OpenGL ES 2.0. onResume opens the camera
 * through the ICamera singleton and resizes the GLSurfaceView to that camera's layout params. On
 * the GL thread, onSurfaceCreated makes an external texture, wraps it in a SurfaceTexture and
 * starts the preview into it, and onDrawFrame draws that texture through CameraMatrix on every
 * frame. This order relies on the camera being open before the GL surface is created. onPause
 * closes the camera and finishes the activity, and onDestroy stops the GL thread and releases the
 * SurfaceTexture.
 */
package com.android.project.ui.main;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.camera.CameraMatrix;
import com.android.project.util.camera.ICamera;
import com.android.project.util.camera.OpenGLUtil;
import com.android.project.util.camera.PointsMatrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenglActivity extends BaseActivity implements Camera.PreviewCallback,
        GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    private Camera mCamera;
    private GLSurfaceView mGlSurfaceView;
    private CameraMatrix mCameraMatrix;
    /**
     * Holds -1 until onSurfaceCreated obtains a texture name on the GL thread; mSurface and
     * mCameraMatrix are built from it, so they stay null until then as well.
     */
    private int mTextureID = -1;
    private SurfaceTexture mSurface;
    private PointsMatrix mPointsMatrix;
    private final float[] mMVPMatrix = new float[16];
    private final float[] mProjMatrix = new float[16];
    private final float[] mVMatrix = new float[16];
    private final float[] mRotationMatrix = new float[16];

    @Override
    protected int getContentViewLayoutID() {
        // Full-screen mode is applied as a side effect of supplying the layout id.
        fullScreen();
        return R.layout.activity_opengl;
    }

    @Override
    protected void initViewsAndEvents() {
        init();
    }

    private void init() {
        mGlSurfaceView = findViewById(R.id.opengl_layout_surfaceview);
        // Must come before setRenderer, because GLSurfaceView rejects a client-version change once
        // its renderer thread exists.
        mGlSurfaceView.setEGLContextClientVersion(2);
        mGlSurfaceView.setRenderer(this);
        // Continuous mode calls onDrawFrame on every display refresh, so drawing never waits on
        // onFrameAvailable, which is left empty.
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        mGlSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoFocus();
            }
        });
    }

    private void autoFocus() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter mEventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened on the UI thread here, before the renderer's onSurfaceCreated asks ICamera to
        // start the preview.
        mCamera = ICamera.getInstance().openCamera(this,
                Camera.CameraInfo.CAMERA_FACING_BACK, 0);
        RelativeLayout.LayoutParams localLayoutParams = ICamera.getInstance().getLayoutParam();
        mGlSurfaceView.setLayoutParams(localLayoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ICamera.getInstance().closeCamera();
        mCamera = null;
        // Finishing on pause means that leaving the screen ends this activity; returning creates a
        // new instance, not a reopened camera in this one.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the GL thread from drawing before the texture's buffers are freed.
        mGlSurfaceView.onPause();
        if (mSurface != null) {
            mSurface.release();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs whenever the EGL context is created or recreated, so any SurfaceTexture tied to an
        // earlier texture is released before a new one is bound to the fresh texture name.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        mTextureID = OpenGLUtil.createTextureID();
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = new SurfaceTexture(mTextureID);
        mSurface.setOnFrameAvailableListener(this);

        mCameraMatrix = new CameraMatrix(mTextureID);
        mPointsMatrix = new PointsMatrix();
        // startPreview needs the SurfaceTexture built just above, so it cannot run any earlier.
        // actionDetect receives this activity, which implements Camera.PreviewCallback.
        ICamera.getInstance().startPreview(mSurface);
        ICamera.getInstance().actionDetect(this);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Uses near plane 3 and far plane 7 with a fixed -1..1 box, so the projection ignores the
        // width-to-height ratio. With the eye at z = -3 in onDrawFrame, the origin sits exactly on
        // the near plane.
        Matrix.frustumM(mProjMatrix, 0, -1, 1, -1, 1, 3, 7);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        System.currentTimeMillis();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        float[] mtx = new float[16];
        // The transform matrix maps texture coordinates for the frame currently latched into the
        // texture, which lets CameraMatrix draw the camera image with the right orientation.
        mSurface.getTransformMatrix(mtx);
        mCameraMatrix.draw(mtx);
        Matrix.setLookAtM(mVMatrix, 0, 0, 0, -3, 0, 0, 0, 0f, 1.0f, 0.0f);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjMatrix, 0, mVMatrix, 0);
        // updateTexImage latches the newest camera frame only after the draw, so each frame shows
        // the image latched on the previous call. It needs the GL context to be current, which
        // holds inside onDrawFrame.
        mSurface.updateTexImage();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

    }
}
