// Stand-in for Minecraft's Material: a block material's flags (burning, replaceable, tool needed, mobility) and map colour.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new MaterialTransparent(MapColor.field_151660_b);
    public static final Material field_151577_b = new Material(MapColor.field_151661_c);
    public static final Material field_151578_c = new Material(MapColor.field_151664_l);
    public static final Material field_151575_d = new Material(MapColor.field_151663_o).func_76226_g();
    public static final Material field_151576_e = new Material(MapColor.field_151665_m).func_76221_f();
    public static final Material field_151573_f = new Material(MapColor.field_151668_h).func_76221_f();
    public static final Material field_151574_g = new Material(MapColor.field_151668_h).func_76221_f();
    public static final Material field_151586_h = new MaterialLiquid(MapColor.field_151662_n);
    public static final Material field_151587_i = new MaterialLiquid(MapColor.field_151656_f);
    /**
     * Minecraft also marks this material translucent and gives it push mobility 1; here only the
     * burning flag is set.
     */
    public static final Material field_151584_j = new Material(MapColor.field_151669_i).func_76226_g();
    public static final Material field_151592_s = new Material(MapColor.field_151660_b);
    public static final Material field_151594_q = new Material(MapColor.field_151660_b);
    public static final Material field_151580_n = new Material(MapColor.field_151659_e).func_76226_g();

    private final MapColor mapColor;
    private boolean canBurn;
    private boolean replaceable;
    private boolean requiresNoTool = true;
    private boolean adventureModeExempt;
    private int mobilityFlag;

    public Material(MapColor color) {
        this.mapColor = color;
    }

    public boolean func_76224_d() {
        return false;
    }

    public boolean func_76220_a() {
        return true;
    }

    public boolean func_76230_c() {
        return true;
    }

    /**
     * Minecraft also returns false here for materials marked translucent; this stub has no such
     * flag, so it simply gives what func_76230_c gives.
     */
    public boolean func_76218_k() {
        return func_76230_c();
    }

    protected Material func_76226_g() {
        canBurn = true;
        return this;
    }

    public boolean func_76217_h() {
        return canBurn;
    }

    public Material func_76231_i() {
        replaceable = true;
        return this;
    }

    public boolean func_76222_j() {
        return replaceable;
    }

    protected Material func_76221_f() {
        requiresNoTool = false;
        return this;
    }

    public boolean func_76229_l() {
        return requiresNoTool;
    }

    protected Material func_85158_p() {
        adventureModeExempt = true;
        return this;
    }

    public boolean func_85157_q() {
        return adventureModeExempt;
    }

    protected Material func_76225_o() {
        mobilityFlag = 1;
        return this;
    }

    public int func_76227_m() {
        return mobilityFlag;
    }

    public MapColor func_151565_r() {
        return mapColor;
    }
}
