/*
 * Draws the rotor held by a wind generator tile. It reads the rotor from the generator's slot and
 * gets a cached WindRotorModel for that rotor's config. It then sets lighting from the tile and
 * its neighbour, places, turns and spins the model, and renders it. Models are shared per config
 * name through a static map. Each model keeps its own spin angle, so the angle of a shared model
 * advances on each call from any generator using that rotor.
 */
package su.ixneren.kislorod4ik.advanced.client.render.wind;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.common.items.rotor.ItemWindRotor;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.TileEnergyWindGenerator;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.WindRotorConfig;

@SideOnly(Side.CLIENT)
public class TileEnergyWindGeneratorRenderer extends TileEntitySpecialRenderer {

    /**
     * Static, so every instance of this renderer shares the cached models.
     */
    private static final Map<String, WindRotorModel> CACHE_ROTOR_MODELS = new Object2ObjectOpenHashMap<String, WindRotorModel>();

    private WindRotorModel getOrCreateModel(WindRotorConfig.Data settings) {
        // Keyed by config name only. The first settings seen for a name build the model, and later
        // settings with the same name reuse it.
        return CACHE_ROTOR_MODELS.computeIfAbsent(settings.getName(), name -> new WindRotorModel(settings));
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double posX, double posY, double posZ, float cameraAngle) {
        // Also returns for a null tile, since instanceof is false for null.
        if (!(tileEntity instanceof TileEnergyWindGenerator)) return;
        TileEnergyWindGenerator windGenerator = (TileEnergyWindGenerator) tileEntity;

        ItemStack stackInSlot = windGenerator.getRotorSlots().get();
        if (StackUtils.isEmpty(stackInSlot)) return;
        // The cast throws ClassCastException if field_151002_e holds anything other than an
        // ItemWindRotor.
        ItemWindRotor rotor = (ItemWindRotor) stackInSlot.field_151002_e;

        if (rotor == null) return;


        // The outer push and pop keep the translation to the tile's position from leaking into
        // later rendering.
        GL11.glPushMatrix();
        GL11.glTranslated(posX, posY, posZ);

        setupBrightness(windGenerator);

        renderRotor(
                getOrCreateModel(rotor.getData()),
                windGenerator.getFacing(),
                windGenerator.getRotorSpeed()
        );

        GL11.glPopMatrix();
    }

    private void renderRotor(WindRotorModel model, int facing, double windStrength) {
        GL11.glPushMatrix();

        // The order matters. The matrix moves to the block centre, turns by facing around Y, and
        // spins around X. The -0.2 shift along X is then applied inside that turned and spinning
        // frame.
        GL11.glTranslatef(0.5f, 0.5f, 0.5f);
        GL11.glRotatef(model.getFacingAngle(facing), 0f, 1f, 0f);
        // Rotor speed is scaled by 1.5 before the model turns it into an angle; this call also
        // advances the model's stored angle.
        GL11.glRotated(model.getSpeedAngle(windStrength * 1.5), 1d, 0d, 0d);
        GL11.glTranslatef(-0.2f, 0f, 0f);
        // Binds the model's texture before drawing, so the blades use the rotor's own image.
        func_147499_a(model.getTexture());
        model.render();

        GL11.glPopMatrix();
    }

    private void setupBrightness(TileEnergyWindGenerator tileEntity) {
        float brightness = getBlockBrightness(tileEntity);
        float skyBrightness = getSkyBrightnessFromBlock(tileEntity);

        Tessellator.field_78398_a.func_78386_a(brightness, brightness, brightness);
        // The packed light value is split into a remainder and a float quotient by 65536. For
        // example, 983055 gives 15 and about 15.0002.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, skyBrightness % 65536.0f, skyBrightness / 65536.0f);
    }

    private int getBlockBrightness(TileEntity tileEntity) {
        return tileEntity.func_145831_w().func_72957_l(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
    }

    // Samples the light of the neighbouring block on the side given by the metadata
    private int getSkyBrightnessFromBlock(TileEntity tileEntity) {
        // Metadata values outside 0 to 3 give 0. For example, metadata 1 samples the block at x
        // minus 1.
        return switch (tileEntity.func_145832_p()) {
            case 0 -> getSkyBrightnessFromBlock(tileEntity, 0, 1);
            case 1 -> getSkyBrightnessFromBlock(tileEntity, -1, 0);
            case 2 -> getSkyBrightnessFromBlock(tileEntity, 0, -1);
            case 3 -> getSkyBrightnessFromBlock(tileEntity, 1, 0);
            default -> 0;
        };
    }

    private int getSkyBrightnessFromBlock(TileEntity tileEntity, int offsetX, int offsetZ) {
        // Keeps the tile's own y and passes 0 as the last argument.
        return tileEntity.func_145831_w().func_72802_i(tileEntity.field_145851_c + offsetX, tileEntity.field_145848_d, tileEntity.field_145849_e + offsetZ, 0);
    }
}
