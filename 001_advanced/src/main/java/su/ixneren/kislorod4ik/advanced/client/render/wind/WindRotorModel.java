/*
 * Builds a four-blade rotor model from a rotor config and tracks its spin. The constructor sets
 * the texture size and path from the config name, then creates blades whose length grows with the
 * radius. The renderer asks for a facing angle and a spin angle, binds the model's texture, and
 * calls render.
 */
package su.ixneren.kislorod4ik.advanced.client.render.wind;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.WindRotorConfig;

@SideOnly(Side.CLIENT)
@Getter
public class WindRotorModel extends ModelBase {

    /**
     * Indexed by facing value; getFacingAngle returns 0 for any index outside 0 to 5.
     */
    private static final float[] FACING_ANGLES = new float[]{0, 0, 270, 90, 0, 180};
    /**
     * One triple per blade, assigned in order to field_78795_f, field_78796_g and field_78808_h.
     */
    private static final float[][] BLADE_ROTATIONS = new float[][]{
            {0f, -0.5f, 0f},
            {3.1f, 0.5f, 0f},
            {4.7f, 0f, 0.5f},
            {1.5f, 0f, -0.5f}
    };
    private final ModelRenderer[] rotors;
    private final ResourceLocation texture;
    private final int radius;
    private double angle;
    /**
     * Milliseconds of the last getSpeedAngle call; starts at 0.
     */
    private long angleTimestamp;

    public WindRotorModel(WindRotorConfig.Data rotor) {
        rotors = new ModelRenderer[4];
        radius = rotor.getRadius();

        // createTexture sets the texture size fields, so it must run before initializeBlades,
        // which copies those sizes into each blade.
        texture = createTexture(rotor.getName());
        initializeBlades();
    }

    private ResourceLocation createTexture(String name) {
        field_78090_t = 32;
        field_78089_u = 256;
        return new ResourceLocation("metaadvanced", "textures/items/rotor/" + name + "_model.png");
    }

    private void initializeBlades() {
        // For example, radius 3 gives a blade 24 units long in the box's second dimension.
        int radiusMultiplied = 8 * radius;
        for (int i = 0; i < 4; i++) {
            ModelRenderer renderer = new ModelRenderer(this, 0, 0);
            renderer.func_78789_a(
                    0f, 0f, -4f,
                    1, radiusMultiplied, 8
            );
            renderer.func_78793_a(-8f, 0f, 0f);
            // Texture dimensions use field_78090_t and field_78089_u, so 32 by 256.
            renderer.func_78787_b(field_78090_t, field_78089_u);
            // Each blade sets field_78809_i to true and takes one row of BLADE_ROTATIONS by index.
            renderer.field_78809_i = true;
            float[] rotation = BLADE_ROTATIONS[i];
            renderer.field_78795_f = rotation[0];
            renderer.field_78796_g = rotation[1];
            renderer.field_78808_h = rotation[2];
            rotors[i] = renderer;
        }
    }

    public void render() {
        super.func_78088_a(
                null, 0f, 0f, -0.1f, 0f, 0f, 0.0625f
        );
        // Each blade is drawn at scale 0.0625 after the base render call.
        for (ModelRenderer rotor : rotors) {
            rotor.func_78785_a(0.0625f);
        }
    }

    public float getFacingAngle(int facing) {
        return facing >= 0 && facing < FACING_ANGLES.length ? FACING_ANGLES[facing] : 0;
    }

    // Advances the rotation angle by the time elapsed since the previous call
    public double getSpeedAngle(double rotationSpeed) {
        long currentTime = System.currentTimeMillis();
        // At speed 0 the angle stays put but the timestamp still updates, so resuming later does
        // not jump.
        if (rotationSpeed != 0d) {
            // For example, 50 ms at speed 3 adds about 15 degrees. The first call measures from
            // timestamp 0, so it adds a huge amount that the modulo wraps. Negative speeds give
            // angles between -360 and 0.
            angle += (currentTime - angleTimestamp) * rotationSpeed * 0.1f;
            angle %= 360;
        }
        angleTimestamp = currentTime;
        return angle;
    }
}
