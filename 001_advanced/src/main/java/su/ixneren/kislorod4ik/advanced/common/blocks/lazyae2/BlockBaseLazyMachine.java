/*
 * A reusable four-tier machine block. The caller supplies the block name and a tile class. The
 * name serves as the tile registration id and as the base of the texture name and folder. Tiles
 * are built by reflection, with the metadata as the only constructor argument.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.lazyae2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;

public class BlockBaseLazyMachine extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 4;
    public static final String[] SUB_NAMES = new String[] {
        "%s.tier1",
        "%s.tier2",
        "%s.tier3",
        "%s.tier4"
    };

    /**
     * Kept for getBlockEntity, which needs it to have a public constructor taking one int.
     */
    private final Class<? extends TileBaseEnergy> tileClass;

    public BlockBaseLazyMachine(String name, Class<? extends TileBaseEnergy> tileClass) {
        super(name, AMOUNT_TIERS, SUB_NAMES);

        this.tileClass = tileClass;
        setItemBlockClass(ItemBlockBaseMachine.class);
        addTile(tileClass, name);
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        // Name is joined into the format pattern, so name "foo" with tier 2 gives "foo_2", and a
        // percent sign in name would be read as a format directive.
        return String.format(name + "_%s", tier);
    }

    @Override
    public String getTextureFolder(int id) {
        // The id is not used, so every tier shares one folder.
        return "lazyae2/" + name;
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        try {
            // getConstructor finds only public constructors. A missing one, or any exception
            // thrown by the constructor itself, is caught below and rethrown as a
            // RuntimeException.
            return tileClass.getConstructor(int.class).newInstance(meta);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
