/*
 * Builds a block whose material, tab, harvest rules, sound, textures, collision, opacity, drops
 * and experience come from one IZenBlock descriptor. The constructor copies descriptor values onto
 * the block. Icon registration fills a map from metadata to an icon array. Icon lookups clamp the
 * metadata into that map and index the array by a sprite offset derived from facing and side.
 * Metadata whose wrench type is nonzero gets a TileEntityFacing, whose facing is set from the
 * placer's yaw and sometimes pitch, then read back when choosing side icons. Drops are computed
 * for each IZenDropBlock entry through one of three quantity rules.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenBlock;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenDropBlock;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenSound;
import su.ixneren.kislorod4ik.metatweaker.common.content.material.MaterialCustom;
import su.ixneren.kislorod4ik.metatweaker.common.content.sounds.SoundCustom;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;
import su.ixneren.kislorod4ik.metatweaker.proxy.ClientProxy;

public class BlockCustom extends Block {

    /**
     * Most overrides below read this descriptor at call time rather than caching it, and
     * ItemBlockCustom reads it through this public field too.
     */
    public final IZenBlock zenBlock;
    /**
     * Keyed by metadata: only 0 without subtypes, or 0..n-1 with them. Each array is indexed by
     * the offset from getTextureSubIndex, so it must be long enough for any offset the proxy table
     * yields.
     */
    @SideOnly(Side.CLIENT)
    protected Map<Integer, IIcon[]> blockIcons;
    /**
     * Used only for experience rolls; drop counts use the world's random instead.
     */
    private Random rand = new Random();

    public BlockCustom(IZenBlock zenBlock) {
        super(new MaterialCustom(zenBlock.getMaterial()));
        this.zenBlock = zenBlock;
        if (this.zenBlock.isUnbreakable()) {
            this.func_149722_s();
        }
        this.func_149663_c(this.zenBlock.getUnlocalizedName());
        this.func_149711_c(this.zenBlock.getHardness());
        this.func_149752_b(this.zenBlock.getResistance());
        this.func_149715_a(this.zenBlock.getLightLevel());
        this.func_149647_a(ContentHelper.getTab(this.zenBlock.getCreativeTab()));
        // Runs after zenBlock is stored, because the opacity override reads the descriptor.
        initOpaque();
        String harvest = this.zenBlock.getHarvest();
        // The harvest tool is optional; with null, no harvest level is set.
        if (harvest != null) {
            setHarvestLevel(harvest, this.zenBlock.getHarvestLevel());
        }
        IZenSound zenSound = this.zenBlock.getSound();
        if (zenSound != null) this.func_149672_a(new SoundCustom(zenSound, zenSound.getVolume(), zenSound.getFrequency()));
    }

    @SideOnly(Side.CLIENT)
    public static int getTextureSubIndex(int facing, int side) {
        // The proxy table is indexed first by facing, then by side; values outside its bounds
        // throw ArrayIndexOutOfBoundsException.
        return ClientProxy.facingAndSideToSpriteOffset[facing][side];
    }

    /**
     * The first field takes the opaque-cube answer. Light opacity comes from the descriptor unless
     * it is -1, in which case an opaque block gets 255 and any other block gets 0.
     */
    private void initOpaque() {
        this.field_149787_q = this.func_149662_c();
        int zenLightOpacity = this.zenBlock.getLightOpacity();
        this.field_149786_r = zenLightOpacity == -1 ? (this.func_149662_c() ? 255 : 0) : zenLightOpacity;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J() {
        return ContentHelper.getTab(this.zenBlock.getCreativeTab());
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs creativeTabs, List list) {
        // Lists one stack per subtype texture set, with metadata 0..n-1 matching the icon map
        // keys; for example, three texture arrays give metadata 0, 1 and 2.
        if (this.zenBlock.isHasSubtypes()) {
            for (int i = 0; i < this.zenBlock.getSubTypesTextures().size(); i++) {
                list.add(new ItemStack(item, 1, i));
            }
        } else {
            super.func_149666_a(item, creativeTabs, list);
        }
    }

    @SideOnly(Side.CLIENT)
    private void loadIcons(IIconRegister iconRegister, int meta, String[] textures) {
        blockIcons.put(meta, Arrays.stream(textures)
            .map(iconRegister::func_94245_a)
            .toArray(IIcon[]::new));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        // Rebuilt on each registration pass, so entries from an earlier pass do not remain.
        blockIcons = new HashMap<>();
        if (!zenBlock.isHasSubtypes()) {
            loadIcons(
                    iconRegister,
                    0,
                    this.zenBlock.getTextureNames()
            );
        } else {
            List<String[]> textures = this.zenBlock.getSubTypesTextures();
            for (int i = 0; i < textures.size(); i++) {
                loadIcons(
                        iconRegister,
                        i,
                        textures.get(i)
                );
            }
        }
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Clamps into 0..size-1, which relies on keys being contiguous from 0 as loaded above.
        // With 3 sets, meta 7 gives 2 and -1 gives 0. Without world access, the default facing is
        // used.
        meta = Math.max(0, Math.min(blockIcons.size() - 1, meta));
        return blockIcons.get(meta)[getTextureSubIndex(getFacing(), side)];
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        // Uses the same clamp, but the facing comes from the tile entity at this position when one
        // is present.
        int meta = Math.max(0, Math.min(blockIcons.size() - 1, world.func_72805_g(x, y, z)));
        return blockIcons.get(meta)[getTextureSubIndex(getFacing(world, x, y, z), side)];
    }

    @Override
    public int func_149692_a(int meta) {
        return this.zenBlock.isHasSubtypes() ? meta : super.func_149692_a(meta);
    }

    @Override
    public int func_149645_b() {
        // Guards calls that arrive before the constructor has assigned zenBlock.
        if (this.zenBlock == null) return 0;
        return this.zenBlock.getRenderType();
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        // Returning null gives the block no collision box, so entities pass through it.
        if (!this.zenBlock.isCollision()) {
            return null;
        } else {
            return super.func_149668_a(world, x, y, z);
        }
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        // Only metadata mapped to a nonzero wrench type gets a tile entity; unmapped metadata and
        // type 0 get none.
        return this.zenBlock.getWrenchTypePerMeta().containsKey(metadata) && this.zenBlock.getWrenchTypePerMeta().get(metadata) != 0;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        if (hasTileEntity(metadata)) {
            return new TileEntityFacing();
        }
        return null;
    }

    /**
     * Default facing 3 (south, per TileEntityFacing's key), used when no tile entity is present.
     */
    protected int getFacing() {
        return 3;
    }

    public int getFacing(IBlockAccess world, int x, int y, int z) {
        TileEntity te = world.func_147438_o(x, y, z);
        if (te instanceof TileEntityFacing) {
            return ((TileEntityFacing) te).getFacing();
        }

        return getFacing();
    }


    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityliving, ItemStack itemStack) {
        TileEntity tileEntity = world.func_147438_o(x, y, z);
        if (tileEntity instanceof TileEntityFacing) {
            TileEntityFacing te = ((TileEntityFacing) tileEntity);
            // With no placer, the block faces 2.
            if (entityliving == null) {
                te.setFacing(2);
            } else {
                // Rounds yaw/90 to the nearest integer and masks with 3, which also folds negative
                // yaws into 0..3. For example, yaw 100 gives floor(1.11+0.5)=1, which selects
                // facing 5.
                int yaw = MathHelper.func_76128_c((double) (entityliving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
                // Only wrench type 2 lets a steep pitch choose a vertical facing: pitch 65 or more
                // sets 1, and -65 or less sets 0. Pitches in between fall through to the yaw
                // choice.
                if (zenBlock.getWrenchTypePerMeta().get(world.func_72805_g(x, y, z)) == 2) {
                    int pitch = Math.round(entityliving.field_70125_A);
                    if (pitch >= 65) {
                        te.setFacing(1); // MC sides up
                        return;
                    } else if (pitch <= -65) {
                        te.setFacing(0); // MC sides down
                        return;
                    }
                }

                switch (yaw) {
                    case 0:
                        te.setFacing(2);
                        break;
                    case 1:
                        te.setFacing(5);
                        break;
                    case 2:
                        te.setFacing(3);
                        break;
                    case 3:
                        te.setFacing(4);
                        break;
                }
            }

        }
    }

    @Override
    public boolean func_149686_d() {
        // A null descriptor value means unset; in that case only render type 0 counts.
        Boolean zen = this.zenBlock.getRenderAsNormalBlock();
        return zen == null ? this.zenBlock.getRenderType() == 0 : zen;
    }

    @Override
    public boolean func_149662_c() {
        // zenBlock is still null if this runs during the superclass constructor, so the default is
        // used.
        if (this.zenBlock == null) return super.func_149662_c();
        Boolean zen = this.zenBlock.getOpaqueCube();
        return zen == null ? this.zenBlock.getRenderType() == 0 : zen;
    }

    @Override
    public boolean isBurning(IBlockAccess world, int x, int y, int z) {
        return this.zenBlock.getMaterial().isBurning();
    }

    @Override
    public boolean func_149659_a(Explosion explosion) {
        return this.zenBlock.isDropFromExplosion();
    }

    @Override
    public int func_149656_h() {
        int mobilityFlag = this.zenBlock.getMobilityFlag();
        // -1 defers to the material's own mobility value.
        if (mobilityFlag == -1) return field_149764_J.func_76227_m();
        return mobilityFlag;
    }

    /**
     * The base count is 1, plus 0..add extra chosen uniformly; for example, add 2 gives 1, 2 or 3.
     */
    private int quantityDropped(IZenDropBlock zenDropBlock, Random random) {
        if (zenDropBlock.getAddQuantityRandomDropped() == 0) {
            return 1;
        } else {
            return 1 + random.nextInt(zenDropBlock.getAddQuantityRandomDropped() + 1);
        }
    }

    /**
     * Adds fortune plus 0..2*fortune-1 to the base. For example, fortune 2 with base 1 gives
     * 1+2+nextInt(4), so 3 to 6.
     */
    private int quantityDroppedWithBonusFromDraconic(IZenDropBlock zenDropBlock, int fortune, Random random) {
        if (fortune == 0) {
            return quantityDropped(zenDropBlock, random);
        } else {
            return quantityDropped(zenDropBlock, random) + fortune + random.nextInt(fortune * 2);
        }
    }

    /**
     * j ranges over -1..fortune and is clamped at 0, so the base is multiplied by 1..fortune+1.
     * For example, fortune 3 gives j in -1..3 and multipliers 1, 1, 2, 3 or 4.
     */
    private int quantityDroppedWithBonus(IZenDropBlock zenDropBlock, int fortune, Random random) {
        if (fortune > 0) {
            int j = random.nextInt(fortune + 2) - 1;
            return quantityDropped(zenDropBlock, random) * (Math.max(j, 0) + 1);
        } else {
            return quantityDropped(zenDropBlock, random);
        }
    }

    /**
     * Yields only 0 or 1, never the additive count. The chance is the base plus fortune times the
     * multiplier, and -1 after that sum means always drop. nextInt(99) picks 0..98, so a chance of
     * 99 or more always drops. For example, chance 30 with fortune 2 and multiplier 5 gives 40,
     * which drops when the roll is below 40.
     */
    private int quantityDropped(IZenDropBlock zenDropBlock, Random random, int fortune) {
        int randomChanceDrop = zenDropBlock.getRandomChanceDrop() + (fortune * zenDropBlock.getMultiplierFromFortune());
        if (randomChanceDrop == -1) return 1;
        if (random.nextInt(99) < randomChanceDrop) return 1;
        return 0;
    }

    private int quantityDropped(IZenDropBlock zenDropBlock, int fortune, Random random) {
        // Fortune-active entries use one of the two bonus formulas; all others use the chance
        // roll, with fortune feeding the chance.
        if (zenDropBlock.isFortuneActive()) {
            if (zenDropBlock.isFortuneLogicFromDraconic()) {
                return quantityDroppedWithBonusFromDraconic(zenDropBlock, fortune, random);
            } else {
                return quantityDroppedWithBonus(zenDropBlock, fortune, random);
            }
        } else {
            return quantityDropped(zenDropBlock, random, fortune);
        }
    }

    @Override
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        // The descriptor can suppress all drops, while an empty drop array falls back to the
        // superclass drops instead.
        if (!zenBlock.isNeedDropItems()) return new ArrayList<>();
        IZenDropBlock[] drops = this.zenBlock.getDrop();
        if (drops.length == 0) {
            return super.getDrops(world, x, y, z, metadata, fortune);
        }
        ArrayList<ItemStack> ret = new ArrayList<>();
        for (IZenDropBlock zenDropBlock : drops) {
            // Null entries and zero amounts add no stack.
            if (zenDropBlock == null) continue;
            if (zenDropBlock.getAmount() == 0) continue;
            ItemStack retItemStack = ContentHelper.toStack(zenDropBlock.getDropIItemStack()).func_77946_l();
            // Stack size is the rolled count times the amount, so on the chance path an amount of
            // 4 gives 0 or 4. A count of 0 still adds a stack of size 0.
            retItemStack.field_77994_a = quantityDropped(zenDropBlock, fortune, world.field_73012_v) * zenDropBlock.getAmount();
            ret.add( retItemStack );
        }
        return ret;
    }

    @Override
    public int getExpDrop(IBlockAccess world, int metadata, int fortune) {
        int[] expRange = this.zenBlock.getExpRange();
        if (expRange != null) {
            // expRange[0] and expRange[1] are the two bounds of the range roll; a null range gives
            // no experience.
            return MathHelper.func_76136_a(rand, expRange[0], expRange[1]);
        }
        return 0;
    }
}
