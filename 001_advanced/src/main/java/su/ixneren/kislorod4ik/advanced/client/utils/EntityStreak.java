/*
 * A client-only entity that follows a living parent. Both constructors set a 0.1 by 0.1 size,
 * stamp lastUpdate with the world time and set field_70158_ak and field_70155_l, and the
 * two-argument one also places it at the parent's coordinates and rotation. Each tick refreshes
 * lastUpdate while the parent passes the checks in func_70071_h_, and otherwise calls
 * func_70106_y. getParentLook and getArmorSet read the parent's yaw and equipment, and the NBT
 * hooks do nothing with the tag.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.items.armor.IMetaQuantumSet;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;

@SideOnly(Side.CLIENT)
public class EntityStreak extends Entity {

    /**
     * Entity this streak follows. It is null after the world-only constructor, in which case the
     * first tick calls func_70106_y. getParentLook and getArmorSet need it to be non-null.
     */
    public EntityLivingBase parent;
    /**
     * World time of the most recent tick on which the parent passed the checks in func_70071_h_;
     * it is also set at construction.
     */
    public long lastUpdate;

    public EntityStreak(World world) {
        super(world);
        this.func_70105_a(0.1F, 0.1F);
        this.lastUpdate = world.func_72820_D();
        this.field_70158_ak = true;
        this.field_70155_l = 10.0D;
    }

    public EntityStreak(World world, EntityLivingBase living) {
        super(world);
        this.func_70105_a(0.1F, 0.1F);
        this.parent = living;
        this.func_70012_b(
            living.field_70165_t,
            living.field_70121_D.field_72338_b,
            living.field_70161_v,
            living.field_70177_z,
            living.field_70125_A
        );
        this.lastUpdate = world.func_72820_D();
        this.field_70158_ak = true;
        this.field_70155_l = 10.0D;
    }

    /** Horizontal look vector of the parent; pitch is always treated as zero. */
    public Vec3 getParentLook(float distance) {
        // Pitch and previous pitch are fixed at 0, so the Y component is always 0 and the result
        // is a horizontal unit vector.
        float yaw = this.parent.field_70177_z;
        float pitch = 0;
        float prevYaw = this.parent.field_70126_B;
        float prevPitch = 0;

        // At distance 1 the current yaw is used directly, and 0.017453292 converts degrees to
        // radians. For example, yaw 0 gives cos(-π) = -1 and sin(-π) ≈ 0, so the result is (0, 0,
        // 1).
        if (distance == 1.0F) {
            float f5 = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
            float f6 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
            float f7 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
            float f8 = MathHelper.func_76126_a(-pitch * 0.017453292F);
            return Vec3.func_72443_a(f6 * f7, f8, f5 * f7);
        } else {
            // Otherwise yaw is blended linearly from the previous yaw by distance. For example,
            // previous 0, current 90 and distance 0.5 give 45 degrees, and values outside 0..1
            // extrapolate.
            float f5 = prevPitch + (pitch - prevPitch) * distance;
            float f6 = prevYaw + (yaw - prevYaw) * distance;
            float f7 = MathHelper.func_76134_b(-f6 * 0.017453292F - (float) Math.PI);
            float f8 = MathHelper.func_76126_a(-f6 * 0.017453292F - (float) Math.PI);
            float f9 = -MathHelper.func_76134_b(-f5 * 0.017453292F);
            float f10 = MathHelper.func_76126_a(-f5 * 0.017453292F);
            return Vec3.func_72443_a(f8 * f9, f10, f7 * f9);
        }
    }

    private static QuantumArmorConfig.DataQuantumArmor getArmorData(ItemStack stack) {
        if (stack != null) {
            Item item = stack.field_151002_e;
            if (item instanceof IMetaQuantumSet) {
                IMetaQuantumSet armor = ((IMetaQuantumSet) item);
                return armor.getDataArmor();
            }
        }
        return null;
    }

    public QuantumArmorConfig.DataQuantumArmor getArmorSet() {
        // Uses reference equality, so the items at indices 1 through 4 must all return the very
        // same data object. A null at index 1 makes the result null.
        QuantumArmorConfig.DataQuantumArmor dataFirst = getArmorData(this.parent.func_71124_b(1));
        if (dataFirst != null
                && dataFirst == getArmorData(this.parent.func_71124_b(2))
                && dataFirst == getArmorData(this.parent.func_71124_b(3))
                && dataFirst == getArmorData(this.parent.func_71124_b(4))
        )
            return dataFirst;
        return null;
    }

    public void func_70071_h_() {
        this.field_70173_aa++;

        // Keeps lastUpdate current only while the parent is non-null, func_70089_S is true and
        // func_70631_g_ is false. Any other case calls func_70106_y on this entity.
        if (this.parent != null && this.parent.func_70089_S() && !this.parent.func_70631_g_()) {
            this.lastUpdate = this.field_70170_p.func_72820_D();
        } else {
            this.func_70106_y();
        }
    }

    public boolean shouldRenderInPass(int pass) {
        // Only render pass 1 draws this entity.
        return pass == 1;
    }

    public int func_70070_b(float partialTicks) {
        // Returns the same constant whatever partialTicks is.
        return 15728880;
    }

    @Override
    public boolean func_70039_c(NBTTagCompound tag) {
        // Reports false, and the three hooks below are empty, so nothing is read from or written
        // to the tag here.
        return false;
    }

    @Override
    public void func_70088_a() {

    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {

    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {

    }
}
