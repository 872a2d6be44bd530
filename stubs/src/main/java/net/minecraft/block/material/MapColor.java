// Stand-in for Minecraft's MapColor: the named map colours, by index.
package net.minecraft.block.material;

public class MapColor {
    public static final MapColor[] field_76281_a = new MapColor[64];
    public static final MapColor field_151660_b = new MapColor(0);
    public static final MapColor field_151661_c = new MapColor(1);
    public static final MapColor field_151658_d = new MapColor(2);
    public static final MapColor field_151659_e = new MapColor(3);
    public static final MapColor field_151656_f = new MapColor(4);
    public static final MapColor field_151657_g = new MapColor(5);
    public static final MapColor field_151668_h = new MapColor(6);
    public static final MapColor field_151669_i = new MapColor(7);
    public static final MapColor field_151666_j = new MapColor(8);
    public static final MapColor field_151667_k = new MapColor(9);
    public static final MapColor field_151664_l = new MapColor(10);
    public static final MapColor field_151665_m = new MapColor(11);
    public static final MapColor field_151662_n = new MapColor(12);
    public static final MapColor field_151663_o = new MapColor(13);
    public static final MapColor field_151677_p = new MapColor(14);
    public static final MapColor field_151676_q = new MapColor(15);
    public static final MapColor field_151675_r = new MapColor(16);
    public static final MapColor field_151674_s = new MapColor(17);
    public static final MapColor field_151673_t = new MapColor(18);
    public static final MapColor field_151672_u = new MapColor(19);
    public static final MapColor field_151671_v = new MapColor(20);
    public static final MapColor field_151670_w = new MapColor(21);
    public static final MapColor field_151680_x = new MapColor(22);
    public static final MapColor field_151679_y = new MapColor(23);
    public static final MapColor field_151678_z = new MapColor(24);
    public static final MapColor field_151649_A = new MapColor(25);
    public static final MapColor field_151650_B = new MapColor(26);
    public static final MapColor field_151651_C = new MapColor(27);
    public static final MapColor field_151645_D = new MapColor(28);
    public static final MapColor field_151646_E = new MapColor(29);
    public static final MapColor field_151647_F = new MapColor(30);
    public static final MapColor field_151648_G = new MapColor(31);
    public static final MapColor field_151652_H = new MapColor(32);
    public static final MapColor field_151653_I = new MapColor(33);
    public static final MapColor field_151654_J = new MapColor(34);
    public static final MapColor field_151655_K = new MapColor(35);

    public final int field_76290_q;

    /**
     * Only the index is stored, whereas Minecraft's MapColor also takes and keeps an RGB colour
     * value for each entry.
     */
    private MapColor(int index) {
        field_76290_q = index;
        field_76281_a[index] = this;
    }
}
