/*
 * Builds one GL program at construction. Its vertex shader transforms texture coordinates by the
 * per-frame matrix, and its fragment shader samples the external camera texture. draw binds that
 * texture to unit 0, feeds a full-surface quad as two indexed triangles and uploads the matrix.
 * Construction and every draw need a current GL context on the same thread.
 */
package com.android.project.util.camera;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws the external camera texture over the whole surface, with the SurfaceTexture transform.
 */
public class CameraMatrix {

    private static final String VERTEX_SHADER =
            "attribute vec4 vPosition;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "  gl_Position = vPosition;\n" +
            "  textureCoordinate = (uTexMatrix * inputTextureCoordinate).xy;\n" +
            "}";
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES s_texture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(s_texture, textureCoordinate);\n" +
            "}";
    /**
     * Quad corners in clip space as x,y pairs: top-left, bottom-left, bottom-right, top-right.
     */
    private static final float[] SQUARE = {-1f, 1f, -1f, -1f, 1f, -1f, 1f, 1f};
    /**
     * Texture coordinates for the same corners, with v=1 at the top, so (0,1) lands on the
     * top-left corner.
     */
    private static final float[] TEXTURE = {0f, 1f, 0f, 0f, 1f, 0f, 1f, 1f};
    /**
     * The two triangles 0-1-2 and 0-2-3 together cover the quad.
     */
    private static final short[] ORDER = {0, 1, 2, 0, 2, 3};

    private final int textureID;
    private final int program;
    private final FloatBuffer vertexBuffer = floatBuffer(SQUARE);
    private final FloatBuffer textureBuffer = floatBuffer(TEXTURE);
    private final ByteBuffer orderBuffer;

    public CameraMatrix(int textureID) {
        this.textureID = textureID;
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, OpenGLUtil.loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, OpenGLUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        // Each short index takes two bytes, and native byte order lets GL read the buffer as it
        // is. The short view writes through to orderBuffer, whose own position stays at 0.
        orderBuffer = ByteBuffer.allocateDirect(ORDER.length * 2).order(ByteOrder.nativeOrder());
        orderBuffer.asShortBuffer().put(ORDER).position(0);
    }

    public void draw(float[] mtx) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID);
        int position = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glEnableVertexAttribArray(position);
        // Each vertex has two floats, so the stride is 8 bytes (2 × 4).
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        // mtx needs 16 floats in column-major order, which are uploaded without transposing.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, mtx, 0);
        // Draws 6 indices, which is ORDER.length, as unsigned shorts read from orderBuffer.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, ORDER.length, GLES20.GL_UNSIGNED_SHORT, orderBuffer);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
