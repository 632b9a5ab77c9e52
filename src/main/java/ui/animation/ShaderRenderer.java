/*
 * Draws a mesh loaded through CaptureResult2 as flat light-gray triangles with OpenGL ES 2.0,
 * using a rotation and an alpha that animator listeners write into its public fields.
 * GLSurfaceView calls onSurfaceCreated first to build the vertex buffer, the program and the
 * handles, and onSurfaceChanged to set the projection and view. onDrawFrame then runs each frame
 * and needs all of these set. The expandAnimator and pulseAnimator fields are kept so
 * cancelAnimations can end them.
 */
package ui.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import capture.CaptureResult2;

public final class ShaderRenderer implements GLSurfaceView.Renderer {
    public float alpha;
    public final float[] color;
    public int colorHandle;
    public final Context context;
    public ValueAnimator expandAnimator;
    public int mvpMatrixHandle;
    public CaptureResult2 mesh;
    public final float[] mvpMatrix;
    public int positionHandle;
    public ValueAnimator pulseAnimator;
    public int program;
    public final float[] projectionMatrix;
    public final float[] rotationMatrix;
    public int alphaHandle;
    public final float[] viewMatrix;
    public FloatBuffer vertexBuffer;

    public ShaderRenderer(Context context) {
        // rotationMatrix starts as all zeros, so every vertex maps to the origin until a rotation
        // listener fills it; alpha also starts at 0, leaving the mesh transparent.
        this.rotationMatrix = new float[16];
        this.mvpMatrix = new float[16];
        this.projectionMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.color = new float[]{0.92f, 0.92f, 0.92f};
        this.alpha = 0.0f;
        this.context = context;
    }

    /**
     * end() jumps an animator to its final value; the expand animator is ended whenever present,
     * the pulse animator only while it is running.
     */
    public final void cancelAnimations() {
        ValueAnimator expandAnimator = this.expandAnimator;
        if (expandAnimator != null) {
            expandAnimator.end();
        }
        ValueAnimator pulseAnimator = this.pulseAnimator;
        if (pulseAnimator == null || !pulseAnimator.isRunning()) {
            return;
        }
        this.pulseAnimator.end();
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onDrawFrame(GL10 gl10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The combined transform is projection * view * rotation, so the rotation applies to the
        // model first.
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.mvpMatrix, 0, this.rotationMatrix, 0);
        GLES20.glUseProgram(this.program);
        // Rewinds the buffer, because glVertexAttribPointer reads from the buffer's current
        // position.
        this.vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.positionHandle, 3, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glUniform3fv(this.colorHandle, 1, this.color, 0);
        GLES20.glUniform1f(this.alphaHandle, this.alpha);
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.mvpMatrix, 0);
        // Vertex count is the float count divided by 3, e.g. 36 floats give 12 vertices, drawn as
        // 4 triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, ((float[]) this.mesh.vertices).length / 3);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceChanged(GL10 gl10, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Float division, e.g. 1080x1920 gives 0.5625, so the near plane spans x in ±0.5625 and y
        // in ±1.
        float aspectRatio = (float) width / height;
        Matrix.frustumM(this.projectionMatrix, 0, -aspectRatio, aspectRatio, -1.0f, 1.0f, 2.0f, 10.0f);
        // With the eye at z=3 looking toward -z, and near 2 and far 10, geometry with z between 1
        // and -7 is visible.
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 3.0f, 0.0f, 0.0f, -5.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceCreated(GL10 gl10, EGLConfig config) {
        GLES20.glEnable(GLES20.GL_BLEND);
        // Color channels blend by source alpha, while destination alpha is replaced by the source
        // alpha.
        GLES20.glBlendFuncSeparate(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA, GLES20.GL_ONE, GLES20.GL_ZERO);
        this.mesh = new CaptureResult2(this.context);
        // A direct, native-order buffer of 4 bytes per float, so GL can read the vertex data from
        // native memory.
        FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(((float[]) this.mesh.vertices).length * Float.BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer = vertexBuffer;
        vertexBuffer.put((float[]) this.mesh.vertices).position(0);
        int vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
        GLES20.glShaderSource(vertexShader, "uniform mat4 uMVPMatrix;attribute vec4 vPosition;void main() {  gl_Position = uMVPMatrix * vPosition;}");
        GLES20.glCompileShader(vertexShader);
        int fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        GLES20.glShaderSource(fragmentShader, "precision mediump float;uniform vec3 vColor;uniform float u_alpha;void main() {gl_FragColor = vec4(vColor,u_alpha);}");
        GLES20.glCompileShader(fragmentShader);
        this.program = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.program, vertexShader);
        GLES20.glAttachShader(this.program, fragmentShader);
        GLES20.glLinkProgram(this.program);
        // These names must match the shader source strings above, or the lookups return -1.
        this.positionHandle = GLES20.glGetAttribLocation(this.program, "vPosition");
        this.mvpMatrixHandle = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
        this.colorHandle = GLES20.glGetUniformLocation(this.program, "vColor");
        this.alphaHandle = GLES20.glGetUniformLocation(this.program, "u_alpha");
        GLES20.glEnable(GLES20.GL_BLEND);
    }
}
