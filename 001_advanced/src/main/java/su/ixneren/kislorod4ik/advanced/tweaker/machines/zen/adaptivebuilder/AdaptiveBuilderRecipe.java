package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.adaptivebuilder;

import lombok.AllArgsConstructor;
import lombok.Generated;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

@NoArgsConstructor
@AllArgsConstructor
public class AdaptiveBuilderRecipe implements IRecipeManyInput {
   public ItemStack[] inputStacks;
   public ItemStack outputStack;
   public double energyPerTick;
   public int tickRate;

   @Override
   public ItemStack getOutputStack() {
      return outputStack.func_77946_l();
   }

   @Override
   @Generated
   public ItemStack[] getInputStacks() {
      return this.inputStacks;
   }

   @Generated
   public double getEnergyPerTick() {
      return this.energyPerTick;
   }

   @Generated
   public int getTickRate() {
      return this.tickRate;
   }
}
