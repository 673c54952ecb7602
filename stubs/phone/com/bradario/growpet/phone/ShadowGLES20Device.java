/*
 * Answers GLES20 calls without a GPU, unlike Android's GLES20, which calls the native driver.
 * Compile and link status always report GL_TRUE, and other queried parameters give 0. Shader,
 * program, texture and framebuffer ids share one counter.
 */
package com.bradario.growpet.phone;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

/**
 * Stand-in for the phone's GPU (not Android's code): answers the GLES 2.0 queries libGDX makes
 * (shaders compile and link, handles count up, no active attributes or uniforms). It replaces
 * Robolectric's own ShadowGLES20, so it answers the int[] overloads that one did too.
 */
@Implements(GLES20.class)
public class ShadowGLES20Device {
    private static int handles = 1;

    private static int status(int pname) {
        return pname == GLES20.GL_COMPILE_STATUS || pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0;
    }

    private static void generate(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) ids[offset + i] = handles++;
    }

    @Implementation
    protected static int glCreateShader(int type) {
        return handles++;
    }

    @Implementation
    protected static int glCreateProgram() {
        return handles++;
    }

    @Implementation
    protected static void glGenTextures(int n, int[] ids, int offset) {
        generate(n, ids, offset);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, int[] ids, int offset) {
        generate(n, ids, offset);
    }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) {
        return GLES20.GL_FRAMEBUFFER_COMPLETE;
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), status(pname));
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
        params[offset] = status(pname);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), status(pname));
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
        params[offset] = status(pname);
    }

    @Implementation
    protected static String glGetString(int name) {
        if (name == GLES20.GL_EXTENSIONS) return "";
        return name == GLES20.GL_VERSION ? Phone.GL_VERSION : "stand-in";
    }
}
