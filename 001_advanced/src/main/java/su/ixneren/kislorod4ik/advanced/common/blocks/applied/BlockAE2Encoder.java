/*
 * Defines a one-tier AE2 encoder machine block for any TileAE2BaseEncoder subclass passed in. The
 * constructor registers that tile under the block name and caches its no-argument constructor,
 * which getBlockEntity uses for every meta. On the client, icons are loaded from the applied
 * folder under the block name.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Constructor;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class BlockAE2Encoder extends BaseBlockMachine
{
    /**
     * Resolved once in the constructor and shared by all tiles this block creates.
     */
    private final Constructor<? extends TileAE2BaseEncoder<?, ?>> tileConstructor;

    public BlockAE2Encoder(String name, Class<? extends TileAE2BaseEncoder<?, ?>> tileClass)
    {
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
        // Sets up one texture row; row 0 is then replaced by the unstitched icons loaded for this
        // block's name.
        textures = new IIcon[1][12];
        textures[0] = registerNoStitchedIcons(
                iconRegister,
                "metaadvanced:applied/" + name
        );
    }

    @Override
    public TileEntity getBlockEntity(int meta)
    {
        // The meta value is not checked, so each call returns a new tile of the class given to the
        // constructor.
        return MiscUtils.createTile(tileConstructor);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier)
    {
        // The empty name is returned because the icon override above reads textures from the block
        // name.
        return "";
    }
}
