/*
 * Defines a one-tier blood AE2 assembler machine block for any TileAE2BaseAssembler subclass
 * passed in. The constructor registers the tile under the block name, sets the plain machine item
 * block and caches the tile's no-argument constructor. getBlockEntity uses that constructor for
 * every meta. On the client, the icon override loads unstitched icons from the applied folder,
 * named after the block.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied.blood;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Constructor;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class BlockAE2BloodAssembler extends BaseBlockMachine
{
    /**
     * Cached once so that getBlockEntity can create tiles without looking up the class again.
     */
    private final Constructor<? extends TileAE2BaseAssembler<?, ?>> tileConstructor;

    public BlockAE2BloodAssembler(String name, Class<? extends TileAE2BaseAssembler<?, ?>> tileClass)
    {
        // One tier with a single "%s" pattern; the tile id below is the same name string.
        super(name, 1, new String[]{"%s"});

        func_149711_c(3);

        addTile(tileClass, name);
        setItemBlockClass(ItemBlockBaseMachine.class);
        func_149647_a(ModuleApplied.AE2);

        this.tileConstructor = MiscUtils.getTileEmptyConstructor(tileClass);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        // The outer array has one row because there is one tier; row 0 is overwritten with the
        // icons loaded for the name.
        textures = new IIcon[1][12];
        textures[0] = registerNoStitchedIcons(
                iconRegister,
                "metaadvanced:applied/" + name
        );
    }

    @Override
    public TileEntity getBlockEntity(int meta)
    {
        // Every meta gets a new tile of the class given to the constructor.
        return MiscUtils.createTile(tileConstructor);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier)
    {
        // The empty name is returned because textures are loaded by the icon override from the
        // block name.
        return "";
    }
}
