package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the phone's GPU (not Android's code): an EGL context handle without native code,
 * since EGL10's static fields make one and Android's own one needs the phone's EGL library.
 */
public class EGLContextImpl extends EGLContext {
    long handle;

    public EGLContextImpl(long handle) {
        this.handle = handle;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
