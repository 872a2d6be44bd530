/*
 * Builds the dashboard's visualizer settings tab as a vertical list. It holds a title, a
 * description, a master row, a chunk block with a mode chip, and rows for consumers and network
 * nodes. Each row gets its checkbox state and description from suppliers that read the shared
 * settings object, and a click calls the matching settings toggle. Because the suppliers read
 * settings on each call, a click changes what the rows show without rebuilding the tab.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import java.util.function.Supplier;

import su.ixneren.kislorod4ik.advanced.client.gui.energynet.EnergyNetGuiElements.CheckboxState;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.factory.ElementListFactory;
import su.ixneren.metaui.factory.TextFactory;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.rect.Rect;

final class EnergyNetVisualizerTab {
    private final EnergyNetTableSettings settings;

    EnergyNetVisualizerTab(EnergyNetTableSettings settings) {
        this.settings = settings;
    }

    /**
     * toggleVisualizerChunks, toggleVisualizerConsumers and toggleVisualizerNetworkNodes return
     * boolean, but they are used here as Runnable, so their return values are dropped.
     */
    Element<?> create() {
        return ElementListFactory.vertical(PositionType.START, 18)
                .matchParentWidth().add(
                        TextFactory.text(EnergyNetGuiUtils.tr(
                                "energy.net.dashboard.visualizer.title"),
                                TextFactory.upheavalPro(), 36)
                                .matchParentWidth(),
                        TextFactory.text(EnergyNetGuiUtils.tr(
                                "energy.net.dashboard.visualizer.description"),
                                TextFactory.pixel(), 14)
                                .matchParentWidth().color(
                                        EnergyNetPalette.color(
                                                EnergyNetPalette.Role
                                                        .TEXT_MUTED)),
                        option("energy.net.dashboard.visualizer.all",
                                () -> EnergyNetGuiUtils.tr("energy.net"
                                        + ".dashboard.visualizer.all"
                                        + ".description"),
                                this::masterState,
                                settings::toggleAllVisualizerLayers),
                        chunkOption(),
                        option("energy.net.dashboard.visualizer.consumers",
                                () -> EnergyNetGuiUtils.tr("energy.net"
                                        + ".dashboard.visualizer.consumers"
                                        + ".description"),
                                () -> checkboxState(settings
                                        .isVisualizerConsumersVisible()),
                                settings::toggleVisualizerConsumers),
                        option("energy.net.dashboard.visualizer.nodes",
                                () -> EnergyNetGuiUtils.tr("energy.net"
                                        + ".dashboard.visualizer.nodes"
                                        + ".description"),
                                () -> checkboxState(settings
                                        .isVisualizerNetworkNodesVisible()),
                                settings::toggleVisualizerNetworkNodes)
                );
    }

    /**
     * Puts the chunk layer row and the mode chip on the same panel background, so they read as one
     * block. The row's description key is built from the current mode's key plus ".description",
     * so the text changes when the mode chip is clicked.
     */
    private Element<?> chunkOption() {
        return ElementListFactory.vertical(PositionType.START, 0)
                .matchParentWidth().highlight(Rect.full(EnergyNetPalette.color(
                        EnergyNetPalette.Role.PANEL_ALT))).add(
                        option("energy.net.dashboard.visualizer.chunks",
                                () -> EnergyNetGuiUtils.tr(settings
                                        .getVisualizerChunkMode().getKey()
                                        + ".description"),
                                () -> checkboxState(settings
                                        .isVisualizerChunksVisible()),
                                settings::toggleVisualizerChunks),
                        EnergyNetGuiElements.enumChip(
                                () -> EnergyNetGuiUtils.trf("energy.net"
                                                + ".dashboard.visualizer.chunks"
                                                + ".mode",
                                        EnergyNetGuiUtils.tr(settings
                                                .getVisualizerChunkMode()
                                                .getKey())),
                                settings::toggleVisualizerChunkMode, 280)
                                .margin(0, 15, 15, 15)
                );
    }

    /**
     * Builds one clickable row: a checkbox on the left, then a title and a description stacked in
     * a weighted column that fills the remaining width.
     */
    private Element<?> option(String titleKey, Supplier<String> description,
            Supplier<CheckboxState> state, Runnable action) {
        // This overlay rect starts transparent (colour 0) and is layered over the panel
        // background. The onMiscalculation callback below recolours it while the row is hovered.
        final Rect<? extends Rect<?>> hover = Rect.full(0);
        return ElementListFactory.horizontal(PositionType.CENTER, 20)
                .matchParentWidth().padding(15).highlight(
                        Rect.full(EnergyNetPalette.color(
                                EnergyNetPalette.Role.PANEL_ALT))).highlight(hover)
                .add(
                        EnergyNetGuiElements.checkbox(state, 25),
                        ElementListFactory.vertical(PositionType.START, 8)
                                .weight(1f).add(
                                        TextFactory.text(EnergyNetGuiUtils
                                                        .tr(titleKey),
                                                TextFactory.fiveBold(), 16)
                                                .lineHeight(18).matchParentWidth()
                                                .color(EnergyNetPalette.color(
                                                        EnergyNetPalette.Role
                                                                .TEXT_PRIMARY)),
                                        TextFactory.text(description,
                                                TextFactory.pixel(), 14)
                                                .matchParentWidth()
                                                .color(EnergyNetPalette.color(
                                                        EnergyNetPalette.Role
                                                                .TEXT_MUTED))
                                )
                )
                .onMiscalculation(element -> hover.color(
                        element.isHovered()
                                ? EnergyNetPalette.color(
                                EnergyNetPalette.Role.ROW_HOVER_OVERLAY)
                                : 0))
                .onMouseClick(action);
    }

    /**
     * All three layers on gives CHECKED, some on gives PARTIAL, and none on gives UNCHECKED.
     */
    private CheckboxState masterState() {
        return settings.areAllVisualizerLayersVisible()
                ? CheckboxState.CHECKED
                : settings.isAnyVisualizerLayerVisible()
                ? CheckboxState.PARTIAL
                : CheckboxState.UNCHECKED;
    }

    private CheckboxState checkboxState(boolean checked) {
        return checked ? CheckboxState.CHECKED : CheckboxState.UNCHECKED;
    }
}
