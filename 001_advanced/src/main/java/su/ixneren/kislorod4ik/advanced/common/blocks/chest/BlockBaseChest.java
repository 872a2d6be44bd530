/*
 * Shared base for chest blocks, generic in the tile type. The constructor registers the given tile
 * class under its simple name, uses ItemBlockBaseMachine as the item block, and stores the class.
 * On placement, func_149689_a turns the placer's field_70177_z into a facing from 0 to 3, but only
 * for TileEntityBaseChest tiles. clientRegister then uses the stored class to bind one
 * TileAdvancedChestRenderer for both the item and the tile.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chest;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;

import su.ixneren.kislorod4ik.advanced.client.render.TileAdvancedChestRenderer;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaHasClientRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileEntityBaseChest;

public abstract class BlockBaseChest<T extends TileEntity> extends BaseBlockMachineModel
        implements IMetaHasClientRegister {

    /**
     * Kept only so clientRegister can bind the renderer to the subclass's tile type.
     */
    private final Class<T> tileEntityClass;

    public BlockBaseChest(String registryName, int amountTiers, String[] subNames, Class<T> tileEntityClass) {
        super(registryName, amountTiers, subNames);
        func_149711_c(5f);

        // The simple class name becomes the registration id, for example "TileAdvancedChest" or
        // "TileChestCreative".
        addTile(tileEntityClass, tileEntityClass.getSimpleName());
        setItemBlockClass(ItemBlockBaseMachine.class);
        func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
        this.tileEntityClass = tileEntityClass;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);

        if (tileEntity instanceof TileEntityBaseChest) {
            // Example: a field_70177_z of 90 gives 90 * 4 / 360 + 2.5 = 3.5, which func_76128_c
            // turns into an int. The & 3 then keeps the result in 0..3, even for negative angles.
            int facing = MathHelper.func_76128_c((double) (entity.field_70177_z * 4.0F / 360.0F) + 2.5) & 3;
            ((TileEntityBaseChest) tileEntity).setFacing(facing);
        }

        // The facing is set before the base placement logic runs, and tiles of other types skip
        // it.
        super.func_149689_a(world, x, y, z, entity, stack);
    }

    @Override
    public void clientRegister() {
        // A single renderer instance serves both item rendering and the tile special renderer.
        TileAdvancedChestRenderer renderTile = new TileAdvancedChestRenderer();
        MinecraftForgeClient.registerItemRenderer(Item.func_150898_a(this), renderTile);
        ClientRegistry.bindTileEntitySpecialRenderer(tileEntityClass, renderTile);
    }
}
