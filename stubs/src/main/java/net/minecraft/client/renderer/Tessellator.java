// Stand-in for Minecraft's Tessellator: the vertex buffer; drawing is a no-op, draw() returns the vertex count.
package net.minecraft.client.renderer;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    private int vertexCount;

    public void func_78382_b() { func_78371_b(7); }
    public void func_78371_b(int mode) { vertexCount = 0; }
    /**
     * Only counted; Minecraft also buffers the vertex.
     */
    public void func_78377_a(double x, double y, double z) { vertexCount++; }
    public void func_78374_a(double x, double y, double z, double u, double v) { vertexCount++; }
    public void func_78386_a(float r, float g, float b) {}
    public void func_78369_a(float r, float g, float b, float a) {}

    public int func_78381_a() {
        int count = vertexCount;
        vertexCount = 0;
        return count;
    }
}
