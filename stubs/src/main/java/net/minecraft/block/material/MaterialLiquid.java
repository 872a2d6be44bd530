// Stand-in for Minecraft's MaterialLiquid: a liquid, replaceable material.
package net.minecraft.block.material;

public class MaterialLiquid extends Material {
    public MaterialLiquid(MapColor color) {
        super(color);
        // Unlike Minecraft, push mobility stays 0 here.
        func_76231_i();
    }

    @Override
    public boolean func_76224_d() {
        return true;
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
