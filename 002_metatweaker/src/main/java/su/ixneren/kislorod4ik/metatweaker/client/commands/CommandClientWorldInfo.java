/*
 * Client-side /cworld command that prints facts about the client's loaded world or the dimension
 * registry into chat. The first argument picks the action: info, setdimid, providers or
 * dimensions. Lines are gathered into a list between two separator lines and sent only at the end.
 * So the separators frame the output even when an action fails, and when the first argument
 * matches no case only the two separators appear.
 */
package su.ixneren.kislorod4ik.metatweaker.client.commands;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.DimensionManager;

public class CommandClientWorldInfo extends CommandBase {
    @Override
    public String func_71517_b() {
        return "cworld";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public String func_71518_a(ICommandSender p_71518_1_) {
        return "/cworld";
    }



    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // A sender that is not a player gets no output at all, and a player who gives no argument
        // gets nothing either, not even separators.
        if (sender instanceof EntityPlayer) {
            if (args.length == 0) {
                return;
            }

            Minecraft mc = Minecraft.func_71410_x();
            List<String> answer = new ArrayList<>();

            answer.add("§8------------------------------------");
            World world = mc.field_71441_e;
            try {
                switch (args[0]) {
                    case "info": {
                        answer.add(String.format("§eWORLD CLASS§f: §a%s", world.getClass().getName()));
                        answer.add(String.format("§eSID§f: §a%s", world.func_72912_H().func_76063_b()));
                        answer.add(String.format("§ePROVIDER CLASS§f: §a%s",
                                world.field_73011_w.getClass().getName()
                        ));
                        answer.add(String.format("§eDIM ID§f: §a%s", world.field_73011_w.field_76574_g));
                        answer.add(String.format("§eDIM NAME§f: §a%s", world.field_73011_w.func_80007_l() ));
                        answer.add(String.format("§eCHUNK PROVIDER CLASS§f: §a%s",
                                world.func_72863_F().getClass().getName()
                        ));
                        answer.add(String.format("§eCHUNK PROVIDER NAME§f: §a%s",
                                world.func_72863_F().func_73148_d()
                        ));
                        break;
                    } case "setdimid": {
                        // A missing second argument or a non-number throws here, before the
                        // dimension is touched; the catch below turns either one into the ERROR
                        // line.
                        int newDim = Integer.parseInt(args[1]);
                        int oldDim  =world.field_73011_w.field_76574_g;
                        // Changes the id only on the provider of this client world, then reports
                        // the old and new ids, e.g. old 0 with args[1] "7" gives a line showing 0
                        // and 7.
                        world.field_73011_w.setDimension(newDim);

                        answer.add(String.format("§aБыл: %s, стал: %s", oldDim, newDim));
                        break;
                    } case "providers": {
                        // DimensionManager keeps its registries private, so read them via reflection
                        Field providersField = DimensionManager.class.getDeclaredField("providers");
                        providersField.setAccessible(true);
                        // The unchecked cast expects a Hashtable keyed by provider id; if the
                        // field is absent or holds another type, the exception drops to the catch
                        // and ERROR is shown.
                        Hashtable<Integer, Class<? extends WorldProvider>> providers = (Hashtable<Integer, Class<? extends WorldProvider>>)providersField.get(null);

                        answer.add("§eProviders:");
                        for (Map.Entry<Integer, Class<? extends WorldProvider>> entry : providers.entrySet()) {
                            answer.add(String.format("§a%s §f- §a%s", entry.getKey(), entry.getValue().getName()));
                        }
                        break;
                    } case "dimensions": {
                        Field providersField = DimensionManager.class.getDeclaredField("providers");
                        providersField.setAccessible(true);
                        Hashtable<Integer, Class<? extends WorldProvider>> providers = (Hashtable<Integer, Class<? extends WorldProvider>>)providersField.get(null);
                        // Same reflection as in providers, plus the dimensions table, whose
                        // Integer values become the second column of each row.
                        Field dimensionsFiled = DimensionManager.class.getDeclaredField("dimensions");
                        dimensionsFiled.setAccessible(true);
                        Hashtable<Integer, Integer> dimensions = (Hashtable<Integer, Integer>)dimensionsFiled.get(null);

                        answer.add("§eDimensions:");
                        for (Map.Entry<Integer, Integer> entry : dimensions.entrySet()) {
                            // Each row holds the dimension id, its value from dimensions, the type
                            // from getProviderType and that type's class from providers; a type
                            // with no class prints the text null instead of throwing.
                            int providerId = DimensionManager.getProviderType(entry.getKey());
                            Class<?> providerClass = providers.get(providerId);
                            answer.add(String.format("§a%s §f- §a%s §f- §a%s §f- §a%s", entry.getKey(), entry.getValue(), providerId, providerClass == null ? "null" : providerClass.getName()));
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                answer.add("§cERROR");
            }
            answer.add("§8------------------------------------");

            for (String string: answer) {
                // Lines go to mc.field_71439_g through func_146105_b, not back through sender.
                mc.field_71439_g.func_146105_b(new ChatComponentText(string));
            }
        }
    }
}
