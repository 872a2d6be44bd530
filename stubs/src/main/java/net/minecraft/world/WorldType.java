// Stand-in for Minecraft's WorldType: the world generator type (only the default exists here).
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType("default");
    private final String name;

    private WorldType(String name) {
        this.name = name;
    }

    public String func_77127_a() {
        return name;
    }
}
