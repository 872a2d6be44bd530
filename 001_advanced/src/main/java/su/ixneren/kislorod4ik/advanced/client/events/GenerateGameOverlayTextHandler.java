/*
 * Adds HUD lines for the electric item in armor slot 2 of the player. When displayHud is on, it
 * appends a charge line for the gravitation chest plate, the advanced nano chest plate or jetpack,
 * and the two lappacks. For the first two groups it adds, before the charge line, a green
 * engine-on line when fly status is set, with a yellow mode suffix when work mode is set.
 * buildChargeString turns the raw charge into a percentage of the item's maximum charge and
 * formats it with the shared energy-status text.
 */
package su.ixneren.kislorod4ik.advanced.client.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gravisuite.Config;
import gravisuite.client.ClientTickHandler;
import gravisuite.item.ItemAdvancedJetPack;
import gravisuite.item.ItemAdvancedLappack;
import gravisuite.item.ItemGraviChestPlate;
import gravisuite.item.ItemUltimateLappack;
import gravisuite.item.Items;

import ic2.api.item.IElectricItem;

import lombok.NoArgsConstructor;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.api.hud.EventGenerateInGameText;

@NoArgsConstructor
public class GenerateGameOverlayTextHandler {

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onGenerateInGameText(EventGenerateInGameText event) {
        if (!Config.displayHud) {
            return;
        }
        if (event.mc.field_71441_e == null) {
            return;
        }
        // chest armor slot
        ItemStack itemstack = event.thePlayer.field_71071_by.func_70440_f(2);
        if (itemstack == null) {
            return;
        }
        Item tmpItem = itemstack.field_151002_e;
        // Only IElectricItem stacks continue, because buildChargeString needs getMaxCharge.
        if (!(tmpItem instanceof IElectricItem)) {
            return;
        }
        IElectricItem item = (IElectricItem) tmpItem;
        // The chest plate is matched by type, so any subclass takes this branch, while the other
        // items are compared by identity with the registered instances.
        if (item instanceof ItemGraviChestPlate) {
            if (ItemGraviChestPlate.readFlyStatus(itemstack)) {
                String statusString = String.format(
                    "§a%s %s",
                    I18n.func_135052_a("message.graviChestPlate.gravitationEngine"),
                    I18n.func_135052_a("message.text.on"));
                if (ItemGraviChestPlate.readWorkMode(itemstack)) {
                    statusString += String.format(
                        " §e(%s)",
                        I18n.func_135052_a("message.graviChestPlate.levitationMode.short"));
                }
                event.lines.add(statusString);
            }
            int charge = ItemGraviChestPlate.getCharge(itemstack);
            event.lines.add(buildChargeString(itemstack, item, charge));
        } else if (item == Items.advNanoChestPlate || item == Items.advJetpack) {
            if (ItemAdvancedJetPack.readFlyStatus(itemstack)) {
                String statusString = String.format(
                    "§a%s %s",
                    I18n.func_135052_a("message.advElJetpack.jetpackEngine"),
                    I18n.func_135052_a("message.text.on"));
                if (ItemAdvancedJetPack.readWorkMode(itemstack)) {
                    statusString += String.format(
                        " §e(%s)",
                        I18n.func_135052_a("message.advElJetpack.hoverMode"));
                }
                event.lines.add(statusString);
            }
            int charge = ItemAdvancedJetPack.getCharge(itemstack);
            event.lines.add(buildChargeString(itemstack, item, charge));
        } else if (item == Items.ultimateLappack) {
            int charge = ItemUltimateLappack.getCharge(itemstack);
            event.lines.add(buildChargeString(itemstack, item, charge));
        } else if (item == Items.advLappack) {
            int charge = ItemAdvancedLappack.getCharge(itemstack);
            event.lines.add(buildChargeString(itemstack, item, charge));
        }
    }

    private static String buildChargeString(ItemStack stack, IElectricItem item, int charge) {
        // Float division keeps the fraction: a charge of 300000 with a maximum of 1000000 gives
        // 30.0. A maximum of zero produces infinity or NaN instead of throwing.
        float energyStatus = ((float) charge) / (float) item.getMaxCharge(stack) * 100;
        return String.format(
            "§a%s: %s",
            I18n.func_135052_a("message.text.energyLevel"),
            ClientTickHandler.GetTextEnergyStatus(energyStatus));
    }

}
