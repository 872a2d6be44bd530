// Stand-in for LWJGL's GL12: the one OpenGL 1.2 constant the code uses.
package org.lwjgl.opengl;

public final class GL12 {
    public static final int GL_RESCALE_NORMAL = 32826;

    private GL12() {}
}
