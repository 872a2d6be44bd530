package su.ixneren.kislorod4ik.advanced.client.nei.overlayhandlers;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.api.IOverlayHandler;
import codechicken.nei.recipe.IRecipeHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SSetEncoderInputs;

/**
 * NEI overlay ("?" button) for a pattern encoder screen: the recipe shown in NEI under the
 * overlay ident is turned by the recipe helper into encoder inputs and sent to the open encoder.
 * It also ties the assembler blocks to the NEI recipe id, which their screens open.
 */
public class EncoderOverlayHandler implements IOverlayHandler {

    /**
     * Shared by every handler: block to the NEI recipe id its assembler screen opens.
     */
    private static final Map<Block, String> RECIPE_IDS = new HashMap<>();

    private final IRecipeHelper<?> helper;
    private final Class<? extends GuiContainer> guiClass;
    private final String ident;
    private String identRecipes;

    private EncoderOverlayHandler(IRecipeHelper<?> helper, Class<? extends GuiContainer> guiClass, String ident) {
        this.helper = helper;
        this.guiClass = guiClass;
        this.ident = ident;
        // Until setIdentRecipes is called, the assembler screens open the overlay ident itself.
        this.identRecipes = ident;
    }

    /**
     * Registers the overlay of the encoder screen for the NEI recipes of ident, and the assembler
     * block as one whose screen opens those recipes.
     */
    public static EncoderOverlayHandler create(IRecipeHelper<?> helper, Class<? extends GuiContainer> guiClass, Block block, String ident) {
        EncoderOverlayHandler handler = new EncoderOverlayHandler(helper, guiClass, ident);
        API.registerGuiOverlay(guiClass, ident);
        API.registerGuiOverlayHandler(guiClass, handler, ident);
        // The block is stored with the overlay ident; a later setIdentRecipes rewrites that entry.
        return handler.addBlock(block);
    }

    /**
     * The id the assembler screens open in NEI, when it is not the overlay ident.
     */
    public EncoderOverlayHandler setIdentRecipes(String identRecipes) {
        this.identRecipes = identRecipes;
        // Every entry still holding this ident follows the new id, including blocks added before
        // the call. Entries of other handlers with the same ident change too.
        RECIPE_IDS.replaceAll((block, id) -> id.equals(ident) ? identRecipes : id);
        return this;
    }

    public EncoderOverlayHandler addBlock(Block block) {
        // A null block is ignored. Adding a block again keeps only the latest id.
        if (block != null) RECIPE_IDS.put(block, identRecipes);
        return this;
    }

    public static String getRecipeCraftingId(Block block) {
        return block == null ? null : RECIPE_IDS.get(block);
    }

    @Override
    public void overlayRecipe(GuiContainer gui, IRecipeHandler recipe, int recipeIndex, boolean shift) {
        // Only the screen class this handler was registered for is filled.
        if (!guiClass.isInstance(gui)) return;
        ItemStack[] fromNei = helper.clientPushInputsFromNEI(recipe, recipeIndex);
        // Null from the helper means there is nothing to send.
        if (fromNei == null) return;
        // At least as long as the encoder's input slots, padded with null. For example, 9 slots
        // and 4 NEI stacks give 9 entries with the last 5 null. Extra NEI stacks are kept.
        ItemStack[] inputs = new ItemStack[Math.max(helper.getAmountInputSlots(), fromNei.length)];
        System.arraycopy(fromNei, 0, inputs, 0, fromNei.length);
        new C2SSetEncoderInputs(inputs).sendToServer();
    }

    /**
     * The stack shown first: of a PositionedStack, a list of them (the first entry), a stack
     * array or a stack. A copy; null when there is none.
     */
    public static ItemStack getFirst(Object value) {
        // A copy, so callers can change it without touching the stack NEI shows.
        if (value instanceof ItemStack stack) return stack.func_77946_l();
        if (value instanceof PositionedStack positioned) {
            if (positioned.item != null) return positioned.item.func_77946_l();
            // The permutations list is used only when item is null.
            return positioned.items != null && positioned.items.length > 0 ? getFirst(positioned.items[0]) : null;
        }
        if (value instanceof ItemStack[] stacks) return stacks.length > 0 ? getFirst(stacks[0]) : null;
        if (value instanceof List<?> list) return list.isEmpty() ? null : getFirst(list.get(0));
        return null;
    }

    /**
     * The first stack of the index-th entry of the list, null when out of range.
     */
    public static ItemStack get(List<PositionedStack> stacks, int index) {
        // A null list or an index outside 0..size-1 gives null.
        return stacks == null || index < 0 || index >= stacks.size() ? null : getFirst(stacks.get(index));
    }
}
