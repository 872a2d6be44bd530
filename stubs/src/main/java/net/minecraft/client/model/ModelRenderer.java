// Stand-in for Minecraft's ModelRenderer: one model part with its box, pivot and rotation; drawing is a no-op.
package net.minecraft.client.model;

public class ModelRenderer {
    public float field_78800_c, field_78797_d, field_78798_e;
    public float field_78795_f, field_78796_g, field_78808_h;
    public boolean field_78809_i;
    public float field_78801_a = 64, field_78799_b = 32;

    /**
     * Texture offsets are ignored.
     */
    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
        func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    /**
     * Stores no box, unlike Minecraft, which adds one to the part.
     */
    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) { return this; }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public ModelRenderer func_78787_b(int width, int height) {
        field_78801_a = width;
        field_78799_b = height;
        return this;
    }

    public void func_78785_a(float scale) {}
}
