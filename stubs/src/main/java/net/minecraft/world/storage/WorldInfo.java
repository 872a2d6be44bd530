// Stand-in for Minecraft's WorldInfo: world name, seed and time.
package net.minecraft.world.storage;

public class WorldInfo {
    private final String name;
    private long seed;
    private long worldTime;

    public WorldInfo(String name) {
        this.name = name;
        // The seed is the name's hash here, not Minecraft's saved seed.
        this.seed = name.hashCode();
    }

    public long func_76063_b() {
        return seed;
    }

    public String func_76065_j() {
        return name;
    }

    public long func_76073_f() {
        return worldTime;
    }

    public void func_76068_b(long time) {
        worldTime = time;
    }

    public net.minecraft.world.WorldType func_76067_t() {
        return net.minecraft.world.WorldType.field_77137_b;
    }
}
