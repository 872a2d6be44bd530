/*
 * Adapts a World to IMCWorld by handing it to the MCDimension base and also keeping its own
 * reference. isRemote reads field_72995_K from that reference, and getInternal returns it
 * unchanged, typed as Object.
 */
package su.ixneren.kislorod4ik.metatweaker.api.mcobjects.world;

import minetweaker.mc1710.world.MCDimension;

import net.minecraft.world.World;

public class MCWorld extends MCDimension implements IMCWorld {
    private final World world;

    public MCWorld(World world) {
        super(world);
        this.world = world;
    }

    @Override
    public boolean isRemote() {
        return this.world.field_72995_K;
    }

    @Override
    public Object getInternal() {
        return world;
    }
}
