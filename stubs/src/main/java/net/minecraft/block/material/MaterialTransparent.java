// Stand-in for Minecraft's MaterialTransparent: a non-solid, replaceable material (air).
package net.minecraft.block.material;

public class MaterialTransparent extends Material {
    public MaterialTransparent(MapColor color) {
        super(color);
        func_76231_i();
    }

    @Override
    public boolean func_76220_a() {
        return false;
    }

    @Override
    public boolean func_76230_c() {
        return false;
    }
}
