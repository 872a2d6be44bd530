/*
 * Checks the first electric sword in the config, expected to be the quantum saber, against its
 * charge. A hit with less than one hit's energy deals only the default damage and keeps the
 * charge. A full charge adds the config damage and draws consumeOnHit. The saber goes into the
 * player's selected hotbar slot and strikes a skeleton that starts at 1000, so each hit's damage
 * is read as the drop from 1000. At the end the test removes the mob, clears the slot and moves
 * the player back to the shared start spot.
 */
package su.ixneren.kislorod4ik.advanced.common.items.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import ic2.api.item.ElectricItem;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ElectricSwordsConfig;

class ItemElectricSwordTest {

    /** A skeleton that can take more than one saber hit, so the damage dealt can be read off its health. */
    static class ToughSkeleton extends EntitySkeleton {
        ToughSkeleton(World world) {
            super(world);
            // Starts at 1000 so the two hits of the test never finish it off, paired with the
            // override below that also returns 1000.
            func_70606_j(1000);
        }

        @Override
        public float func_110138_aP() {
            return 1000;
        }
    }

    @Test
    void chargedSaberDealsConfigDamageForItsEnergyAndAnEmptyOneDoesNot() {
        Launch.Game game = Launch.start(new File("."));
        ElectricSwordsConfig.DataSword data = ElectricSwordsConfig.getInstance().getBody().get(0);
        assertEquals("quantumSaber", data.getName());
        ItemStack saber = new ItemStack(GameRegistry.findItem("metaadvanced", "quantumSaber"));
        int slot = game.player.field_71071_by.field_70461_c;
        game.player.func_70012_b(-440.5, 70, -440.5, 0F, 0F);
        game.player.field_71071_by.func_70299_a(slot, saber);
        ToughSkeleton mob = new ToughSkeleton(game.world);
        mob.func_70012_b(-439.5, 70, -440.5, 0F, 0F);
        game.world.func_72838_d(mob);

        // Charged a little below one hit's energy: the hit deals the default damage and uses nothing.
        double little = data.getConsumeOnHit() / 2;
        // charge returns the amount actually taken in, so with half of consumeOnHit (for example
        // 400 of 800) all of it must be accepted; true lifts the transfer limit and false makes
        // the charge real rather than simulated.
        assertEquals(little, ElectricItem.manager.charge(saber, little, 4, true, false));
        game.runOnServer(() -> saber.func_77973_b().func_77644_a(saber, mob, game.player));
        assertEquals(1000 - data.getDefaultDamage(), mob.func_110143_aJ());
        assertEquals(little, ElectricItem.manager.getCharge(saber));

        // Fully charged: the hit deals the config's damage and draws consumeOnHit EU.
        ElectricItem.manager.charge(saber, data.getMaxCharge(), 4, true, false);
        assertEquals(data.getMaxCharge(), ElectricItem.manager.getCharge(saber));
        game.runOnServer(() -> saber.func_77973_b().func_77644_a(saber, mob, game.player));
        // The drop is cumulative over both hits: with a default of 10 and a config damage of 30,
        // health goes 1000 to 990 after the first hit and to 960 after the second.
        assertEquals(1000 - data.getDefaultDamage() - data.getDamage(), mob.func_110143_aJ());
        assertEquals(data.getMaxCharge() - data.getConsumeOnHit(), ElectricItem.manager.getCharge(saber));

        mob.func_70106_y();
        game.player.field_71071_by.func_70299_a(slot, null);
        game.tick();
        game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
    }
}
