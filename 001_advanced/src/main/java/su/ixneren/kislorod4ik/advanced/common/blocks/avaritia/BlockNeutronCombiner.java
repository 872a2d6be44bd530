/*
 * Defines one block with two variants: metadata 0 is the plain neutron combiner and metadata 1 is
 * the electric one. Each variant has its own tile class and its own icon set.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileElectricNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileNeutronCombiner;

public class BlockNeutronCombiner extends BaseBlockMachine {

    public BlockNeutronCombiner() {
        super("neutronCombiner", 2, new String[]{"%s", "%sElectro"});
        this.addTile(TileNeutronCombiner.class, "TileNeutronCombiner");
        this.addTile(TileElectricNeutronCombiner.class, "TileElectricNeutronCombiner");
        this.setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Any metadata other than 0 or 1 falls through to null, so no tile entity is created for
        // it.
        switch (meta) {
            case 0:
                return new TileNeutronCombiner();
            case 1:
                return new TileElectricNeutronCombiner();
        }
        return null;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        // Each row of twelve icons is replaced whole by the helpers below, so the inner size given
        // here only matters until they return. Row 0 comes from a single stitched texture path.
        // Row 1 combines a static folder with the animated base folder.
        textures = new IIcon[2][12];
        textures[0] = registerStitchedIcons(iconRegister, "metaadvanced:avaritia/neutronCombiner");
        textures[1] = registerNoStitchedIcons(iconRegister, "metaadvanced:avaritia/electricNeutronCombiner/static", "metaadvanced:avaritia/electricNeutronCombiner");
    }

    @Override
    protected String getTextureName(int tier) {
        return "a";
    }
}
