// Stand-in for LWJGL's GL11: OpenGL 1.1 constants and calls, all no-ops here.
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_LINES = 1, GL_TRIANGLES = 4, GL_QUADS = 7;
    public static final int GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_CULL_FACE = 2884, GL_LIGHTING = 2896, GL_DEPTH_TEST = 2929, GL_ALPHA_TEST = 3008,
            GL_BLEND = 3042, GL_TEXTURE_2D = 3553;
    public static final int GL_MODELVIEW = 5888, GL_PROJECTION = 5889;
    public static final int GL_ENABLE_BIT = 8192, GL_ALL_ATTRIB_BITS = 1048575;

    private GL11() {}

    /**
     * Every call in this class does nothing and needs no GL context, so no GL state, matrix or
     * attribute stack ever changes, while LWJGL issues the real OpenGL calls.
     */
    public static void glEnable(int cap) {}
    public static void glDisable(int cap) {}
    public static void glBlendFunc(int sfactor, int dfactor) {}
    public static void glColor3f(float r, float g, float b) {}
    public static void glColor4f(float r, float g, float b, float a) {}
    public static void glDepthMask(boolean flag) {}
    public static void glLineWidth(float width) {}
    public static void glLoadIdentity() {}
    public static void glMatrixMode(int mode) {}
    public static void glNormal3f(float x, float y, float z) {}
    public static void glOrtho(double l, double r, double b, double t, double n, double f) {}
    public static void glPushAttrib(int mask) {}
    public static void glPopAttrib() {}
    public static void glPushMatrix() {}
    public static void glPopMatrix() {}
    public static void glRotated(double a, double x, double y, double z) {}
    public static void glRotatef(float a, float x, float y, float z) {}
    public static void glScaled(double x, double y, double z) {}
    public static void glScalef(float x, float y, float z) {}
    public static void glTranslated(double x, double y, double z) {}
    public static void glTranslatef(float x, float y, float z) {}
}
