/*
 * Builds and drives the client energy-net dashboard: a header with consumer and group counts, EU
 * and RF energy cards, navigation between a consumers page and a network page, and a hint footer.
 * Each frame reads EnergyNetClientUtils.lastStatistics. When that reference changes, the cached
 * label strings are recomputed and the snapshot is pushed into the tabs. Navigation clicks, the
 * close button and close keys with a dirty draft go through requestStateChange, which asks for
 * confirmation while the consumers tab holds an unsaved draft. The selected page lives in a static
 * field so a new screen reopens it, and a spring animation slides the side illustration against
 * the mouse.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.AbstractNeiContainerGui;
import su.ixneren.kislorod4ik.advanced.client.nei.GuiNeiItemDropTarget;
import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.containers.energynet.ContainerEnergyNet;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatistics;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.metaui.animation.AnimationUpdate;
import su.ixneren.metaui.animation.Easing;
import su.ixneren.metaui.animation.node.AbstractAnimation;
import su.ixneren.metaui.animation.scroll.ScrollState;
import su.ixneren.metaui.common.MetaUiPlatform;
import su.ixneren.metaui.element.ElementList;
import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.ImageElement;
import su.ixneren.metaui.element.TextElement;
import su.ixneren.metaui.element.VariantElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.element.transform.ElementTransform;
import su.ixneren.metaui.factory.ButtonFactory;
import su.ixneren.metaui.factory.ElementListFactory;
import su.ixneren.metaui.factory.FixedSizeFactory;
import su.ixneren.metaui.factory.ImageFactory;
import su.ixneren.metaui.factory.OneBlockFactory;
import su.ixneren.metaui.factory.ProgressBarFactory;
import su.ixneren.metaui.factory.TextFactory;
import su.ixneren.metaui.factory.TooltipFactory;
import su.ixneren.metaui.factory.VariantFactory;
import su.ixneren.metaui.factory.WindowFactory;
import su.ixneren.metaui.factory.provider.NotifyRenderProvider;
import su.ixneren.metaui.gui.AbstractModal;
import su.ixneren.metaui.layer.UiLayer;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.misc.rect.Rect;
import su.ixneren.metaui.provider.MetaUiInputProvider;
import su.ixneren.metaui.scale.ScaleManager;
import su.ixneren.metaui.scale.ScaleSize;
import su.ixneren.metaui.style.BarStyle;
import su.ixneren.metaui.util.ShaderRenderUtils;

/**
 * Клиентская часть GUI энергосети.
 */
public class GuiEnergyNet extends AbstractNeiContainerGui<ContainerEnergyNet<?>> implements GuiNeiItemDropTarget {

    /**
     * Scaled layout widths: WINDOW_WIDTH sizes the header and the NEI bounds, and CONTENT_WIDTH
     * sizes the inner content and the footer hint lines.
     */
    final static int WINDOW_WIDTH = 1400;
    final static int CONTENT_WIDTH = 1320;

    final static int PAGE_HEIGHT = 469;
    private static final int HEADER_HEIGHT = 106;

    /**
     * Static, so it outlives any one screen instance; selectPage writes it and a new instance
     * starts on the page last chosen.
     */
    private static Page rememberedPage = Page.CONSUMERS;

    /**
     * Kept on the screen rather than inside the page element, so the same state object goes to
     * every networkTab.create call.
     */
    private final ScrollState networkScroll = ScrollState.create();
    /**
     * One settings singleton is handed to both the network tab and the visualizer tab.
     */
    private final EnergyNetTableSettings settings = EnergyNetTableSettings.INSTANCE;
    private final EnergyNetConsumersTab consumersTab;
    private final EnergyNetNetworkTab networkTab;
    private final EnergyNetVisualizerTab visualizerTab;
    private Element<?> root;
    private Element<?> illustration;

    private Element<?> closeButton;
    /**
     * Last statistics object seen by refreshSnapshot, compared by reference; null means no data,
     * so labels read "-", the bar ratio is 0 and no deficit is shown.
     */
    private EnergyNetworkStatistics snapshot;
    /**
     * Each label array is indexed 0 for EU and 1 for RF, filled by updateEnergyLabels and read by
     * text suppliers, so strings are rebuilt only when the snapshot changes and not on every
     * frame.
     */
    private final String[] storageLabels = {"-", "-"};
    private final String[] inputLabels = {"-", "-"};
    private final String[] outputLabels = {"-", "-"};
    private Page page = rememberedPage;

    /**
     * The consumers tab gets three callbacks into this screen: opening modals, routing actions
     * through the draft check, and switching back to the consumers page.
     */
    public GuiEnergyNet(ContainerEnergyNet<?> container) {
        super(container);
        this.consumersTab = new EnergyNetConsumersTab(
                this::setModal,
                this::requestStateChange,
                this::showConsumersTab
        );
        this.networkTab = new EnergyNetNetworkTab(settings, this::setModal);
        this.visualizerTab = new EnergyNetVisualizerTab(settings);
        // Runs at construction, before the setup method first reads the statistics in
        // refreshSnapshot.
        EnergyNetClientUtils.clearStatistics();
    }

    public NotifyRenderProvider<?> getNotifyRenderProvider() {
        return null;
    }

    /**
     * The snapshot is refreshed before createRoot so the label arrays already hold values when the
     * elements first read them.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        refreshSnapshot();
        root = createRoot();
        illustration = ImageFactory.image(
                        "metaadvanced:textures/gui/energynet/energy-art.png",
                        1019,
                        1097
                )
                .disableHover();
        // Starts fully transparent so the fade below has something to reveal.
        illustration.transform().alpha(0);
        // Fades the image in over 450 ms, then hands over to the parallax animation, which keeps
        // running until it is cancelled.
        illustration.animate(animations, "parallax")
                .parallel(animator -> animator.alpha(1, 450, Easing.EASE_IN_OUT)
                        .then(new IllustrationParallaxAnimation(illustration.transform())));
        // Closing goes through requestStateChange, so a dirty draft brings up the confirm modal
        // before the player screen is closed.
        closeButton = OneBlockFactory.cross(91)
                .onMouseClick(() -> requestStateChange(() -> field_146297_k.field_71439_g.func_71053_j()));
    }

    /**
     * Order matters: the background first, then a snapshot refresh so every element reads current
     * labels, then the illustration so it sits under the window, then the root, then the close
     * button on top.
     */
    @Override
    protected void renderMetaUi(int mouseX, int mouseY, float partialTicks) {
        ShaderRenderUtils.drawBlurredGradientBackground(
                0xFF070015,
                0xFF1C0040,
                0.8f,
                1f,
                ScaleManager.get(25)
        );
        refreshSnapshot();
        // The consumers tab is ticked only while its page is shown.
        if (page == Page.CONSUMERS) consumersTab.renderTick();
        renderIllustration();
        // canRenderContent gates interaction on both the root and the close button for this frame.
        root.canInteract(canRenderContent()).render(
                contentX(), contentY(), PositionType.START
        );
        // Anchored by its end edge at contentX plus 1400 scaled units, which is the right edge of
        // the WINDOW_WIDTH-wide window.
        closeButton.canInteract(canRenderContent()).render(
                contentX() + ScaleManager.get(1400), contentY(), PositionType.END, PositionType.START
        );
    }

    private void renderIllustration() {
        illustration.render(
                ScaleManager.screenWidth - ScaleManager.get(726),
                ScaleManager.screenCenterY - ScaleManager.get(536),
                PositionType.START,
                PositionType.START
        );
    }

    /**
     * Left edge of a 1820-unit span centred on screen, clamped to at least 25 units from the left.
     * For example, with a scale of 1 and screenCenterX of 960 the result is 50, while a centre of
     * 800 gives -110 and clamps to 25.
     */
    private float contentX() {
        return Math.max(
                ScaleManager.get(25),
                ScaleManager.screenCenterX - ScaleManager.get(910)
        );
    }

    /**
     * Top edge sits 495 scaled units above the vertical centre.
     */
    private float contentY() {
        return ScaleManager.screenCenterY - ScaleManager.get(495);
    }

    /**
     * The NEI area starts below the 106-unit header, matching HEADER_HEIGHT, and spans the full
     * window width.
     */
    @Override
    protected void updateNeiGuiBounds() {
        setNeiGuiBounds(
                contentX(),
                contentY() + ScaleManager.get(106),
                ScaleManager.get(WINDOW_WIDTH),
                ScaleManager.get(820)
        );
    }

    /**
     * The null checks cover calls made before the setup method has created the elements; the
     * consumers tab is deactivated as well.
     */
    protected void clearElementAnimations() {
        if (root != null) root.cancelAnimations();
        if (illustration != null) illustration.cancelAnimations();
        if (closeButton != null) closeButton.cancelAnimations();
        consumersTab.deactivate();
    }

    /**
     * The consumers tab gets the first chance at a click, but only with no modal open and its page
     * showing; if it consumes the click, the base handler is skipped.
     */
    @Override
    protected void mouseClickedMetaUi(int mouseX, int mouseY, int mouseButton) {
        if (getModal() == null && page == Page.CONSUMERS
                && consumersTab.mouseClicked(mouseX, mouseY, mouseButton)) return;
        super.mouseClickedMetaUi(mouseX, mouseY, mouseButton);
    }

    /**
     * The drop position is ignored; drops are accepted only on the consumers page, and only when
     * the tab itself takes the stack.
     */
    @Override
    public boolean handleNeiItemDrop(int mouseX, int mouseY, ItemStack stack, int button) {
        return page == Page.CONSUMERS && consumersTab.handleNeiItemDrop(stack);
    }

    @Override
    protected void keyTypedMetaUi(char typedChar, int keyCode) {
        boolean textInputFocused = MetaUiPlatform.textInput().hasFocus();
        // The consumers-tab shortcut runs only when no text field has focus, no modal is open, the
        // consumers page is showing and GuiScreen.func_146271_m() is true; a handled shortcut
        // stops the key here.
        if (!textInputFocused
                && getModal() == null
                && page == Page.CONSUMERS
                && GuiScreen.func_146271_m()
                && consumersTab.handleShortcut(keyCode)) {
            return;
        }
        // Key code 1, or the key code read from the game settings, normally closes the screen;
        // with a dirty draft it opens the confirm modal instead, so the draft is not lost
        // silently.
        if (!textInputFocused && getModal() == null && (keyCode == 1 || keyCode == field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) && hasDirtyDraft()) {
            requestStateChange(() -> field_146297_k.field_71439_g.func_71053_j());
            return;
        }
        super.keyTypedMetaUi(typedChar, keyCode);
    }

    /**
     * Both focus methods delegate to the consumers tab without changing the selected page.
     */
    public void focusGroup(int groupId) {
        consumersTab.focusGroup(groupId);
    }

    public void focusConsumerGroup(int groupId, EnergyConsumerKey consumer) {
        consumersTab.focusConsumerGroup(groupId, consumer);
    }

    // ── model projection ────────────────────────────────────────────────────

    private void refreshSnapshot() {
        // Compared by reference, so labels and tabs are updated once per new statistics object,
        // not on every frame.
        EnergyNetworkStatistics current = EnergyNetClientUtils.lastStatistics;
        if (current != snapshot) {
            snapshot = current;
            updateEnergyLabels();
            consumersTab.update(current);
            networkTab.update(
                    current,
                    EnergyNetClientUtils.hudShowEU,
                    EnergyNetClientUtils.hudShowRF
            );
        }
    }

    // ── layout ──────────────────────────────────────────────────────────────

    private Element<?> createRoot() {
        // The content is a fixed 1320x740 column: the dashboard heading on top, then the page
        // variant with weight 1, so it fills the remaining height. The variant re-reads page and
        // builds its child through createPage.
        FixedSizeElement content = FixedSizeFactory.size(CONTENT_WIDTH, 740)
                .content(ElementListFactory.vertical(PositionType.START, 10)
                        .matchParentSize()
                        .add(createDashboardHeading().matchParentWidth(),
                                VariantFactory.<Page>variant(
                                                () -> page,
                                                this::createPage
                                        )
                                        .weight(1)
                                        .matchParentWidth()
                        ));
        // Final stack from top to bottom: header, padded window with the content, then the footer.
        return ElementListFactory.vertical(PositionType.START, 0)
                .add(
                        createHeader(),
                        WindowFactory.window()
                                .padding(20)
                                .highlight(Rect.dropShadow(0xFF110B1A, 0, 75, 150, -35, 0))
                                .highlight(Rect.dropShadow(0xFF110B1A, 0, 75, 150, -35, 0))
                                .content(content),
                        createFooter()
                );
    }

    /**
     * Both hint lines are blank off the consumers page, while the footer stays 70 units tall. The
     * second line switches its trailing hint on isShiftHeld.
     */
    private Element<?> createFooter() {
        return FixedSizeFactory.size(1400, 70).content(
                ElementListFactory.vertical(PositionType.CENTER, 6).add(
                        EnergyNetGuiElements.fittedText(
                                        () -> page == Page.CONSUMERS
                                                ? EnergyNetGuiUtils.tr("energy.net.dashboard.table.hint.actions") : "",
                                        TextFactory.fiveBold(),
                                        16,
                                        CONTENT_WIDTH,
                                        20
                                ).color(0xFFFFFFFF),
                        EnergyNetGuiElements.fittedText(
                                        () -> page == Page.CONSUMERS
                                                ? EnergyNetGuiUtils.tr("energy.net.dashboard.table.hint.selection")
                                                  + "  |  "
                                                  + EnergyNetGuiUtils.tr(consumersTab.isShiftHeld()
                                                          ? "energy.net.dashboard.table.hint.frozen"
                                                          : "energy.net.dashboard.table.hint.shift")
                                                : "",
                                        TextFactory.fiveBold(),
                                        16,
                                        CONTENT_WIDTH,
                                        20
                                ).color(0xFFFFFFFF)
                )
        );
    }

    // ── header ──────────────────────────────────────────────────────────────

    private Element<?> createHeader() {
        // The counts are suppliers, so they track the consumers tab on every frame. headingCount
        // picks the grammatical form that goes with each number.
        return FixedSizeFactory.size(WINDOW_WIDTH, HEADER_HEIGHT).content(
                ElementListFactory.vertical(PositionType.START, 20).add(
                        TextFactory.text(EnergyNetGuiUtils.tr("energy.net.dashboard.title"), TextFactory.upheavalPro(), 64),
                        ElementListFactory.horizontal(PositionType.CENTER, 15).add(
                                TextFactory.text(
                                        () -> headingCount("consumers", consumersTab.consumerCount()),
                                        TextFactory.fiveBold(),
                                        20
                                ),
                                FixedSizeFactory.size(3, 14).highlight(Rect.full(0x26D5DDFF)),
                                TextFactory.text(
                                        () -> headingCount("groups", consumersTab.groupCount()),
                                        TextFactory.fiveBold(),
                                        20
                                )
                        )
                ),
                Positioning.start(25),
                Positioning.center()
        );
    }

    private Element<?> createDashboardHeading() {
        // Stacks the row of two equal-weight energy cards (EU left, RF right), a 5-unit divider
        // and the navigation bar.
        return FixedSizeFactory.size(0, 261)
                .highlight(Rect.noEdgeDouble(0x80000000, 0, 3))
                .content(ElementListFactory.vertical(0).matchParentSize().add(
                        FixedSizeFactory.size(0, 116).padding(25).matchParentWidth()
                                .content(ElementListFactory.horizontal(PositionType.CENTER, 15)
                                        .matchParentSize()
                                        .add(
                                                createEnergyCard(false).weight(1).matchParentHeight(),
                                                createEnergyCard(true).weight(1).matchParentHeight()
                                        )),
                        FixedSizeFactory.size(0, 5).matchParentWidth().highlight(Rect.full(0x26D5DDFF)),
                        createNavigation().matchParentWidth()
                ));
    }

    /**
     * One card, with rf choosing RF or EU for the colour, tint, labels and every value supplier.
     */
    private Element<?> createEnergyCard(boolean rf) {
        int energyColor = EnergyNetPalette.color(
                rf ? EnergyNetPalette.Role.RF : EnergyNetPalette.Role.EU);
        // Used as the left bracket; the right bracket is a flipped copy of it.
        ImageElement bracket = ImageFactory.image(
                "metaadvanced:textures/gui/energynet/progress-bracket.png",
                8,
                18
        ).pixelated();
        // Re-evaluated from energyDeficit. A deficit shows bracketed warning text; otherwise a
        // status-ok icon is shown, kept at opacity 0 while there is no snapshot.
        VariantElement<Boolean> status = VariantFactory.<Boolean>variant(
                () -> energyDeficit(rf),
                deficit -> deficit
                        ? ElementListFactory.horizontal(PositionType.CENTER, 5)
                        .add(
                                ImageFactory.image(
                                                "metaadvanced:textures/gui/energynet/progress-bracket.png",
                                                8,
                                                30
                                        )
                                        .pixelated(),
                                TextFactory.wrapped(
                                                EnergyNetGuiUtils.tr("energy.net.dashboard.energy.deficit"),
                                                TextFactory.fiveBold(),
                                                14,
                                                153,
                                                Positioning.center()
                                        )
                                        .lineHeight(16)
                                        .color(0xFFFFFA7C),
                                ImageFactory.image(
                                                "metaadvanced:textures/gui/energynet/progress-bracket.png",
                                                8,
                                                30
                                        )
                                        .pixelated()
                                        .flipX()
                        )
                        : ImageFactory.image(
                                        "metaadvanced:textures/gui/energynet/status-ok.png",
                                        24,
                                        18
                                )
                                .pixelated()
                                .onMiscalculation(element -> element
                                        .opacity(snapshot == null ? 0 : 1)
                                )
        );
        // Right-aligned column with the input and output labels from the cached arrays.
        ElementList flow = ElementListFactory.vertical(PositionType.END, 10).add(
                EnergyNetGuiElements.fittedText(
                        () -> energyFlow(rf, true),
                        TextFactory.fiveBold(),
                        14,
                        155,
                        18
                ),
                EnergyNetGuiElements.fittedText(
                        () -> energyFlow(rf, false),
                        TextFactory.fiveBold(),
                        14,
                        155,
                        18
                )
        );
        // Top strip: currency name, status, a weighted spacer pushing the flow labels right.
        // Bottom strip: bracketed progress bar fed by energyRatio, plus a compact storage label
        // whose tooltip shows full values.
        return ElementListFactory.vertical(0).add(
                FixedSizeFactory.size(0, 30)
                        .padding(20)
                        .matchParentWidth()
                        .highlight(Rect.full(rf ? 0x1AFD4C4C : 0x1A4CCFFD))
                        .content(ElementListFactory.horizontal(PositionType.CENTER, 10)
                                .matchParentWidth()
                                .add(
                                        TextFactory.text(
                                                rf ? "RF" : "EU",
                                                TextFactory.upheavalPro(),
                                                48
                                        ).color(energyColor),
                                        status,
                                        FixedSizeFactory.empty().weight(1),
                                        flow
                                )),
                FixedSizeFactory.size(0, 46)
                        .padding(0, 20)
                        .matchParentWidth()
                        .highlight(Rect.full(rf ? 0x0DFD4C4C : 0x0D4CCFFD))
                        .content(ElementListFactory.horizontal(PositionType.CENTER, 25)
                                .matchParentWidth()
                                .add(
                                        ElementListFactory.horizontal(
                                                        PositionType.CENTER,
                                                        5
                                                )
                                                .weight(1)
                                                .add(
                                                        bracket,
                                                        ProgressBarFactory.gradientShadowBottom(
                                                                        0,
                                                                        6,
                                                                        0,
                                                                        BarStyle.builder()
                                                                                .top(energyColor)
                                                                                .content(energyColor)
                                                                                .bottom(energyColor)
                                                                                .build()
                                                                )
                                                                .borderColor(0x1AC7F0FF)
                                                                .weight(1)
                                                                .onMiscalculation(element -> element
                                                                        .progress(energyRatio(rf))
                                                                ),
                                                        bracket.copy().flipX()
                                                ),
                                        FixedSizeFactory.size(240, 22).content(
                                                TextFactory.text(
                                                                () -> storageLabels[rf ? 1 : 0],
                                                                TextFactory.fiveBold(),
                                                                14
                                                        )
                                                        .color(energyColor),
                                                Positioning.end(),
                                                Positioning.center()
                                        ).tooltip(TooltipFactory.tooltip(TextFactory.text(
                                                () -> fullEnergyStorage(rf),
                                                TextFactory.pixel(),
                                                14
                                        )))
                                ))
        );
    }

    /**
     * Two navigation buttons, one per Page value.
     */
    private Element<?> createNavigation() {
        return FixedSizeFactory.size(0, 70).padding(10, 25, 10, 25).content(
                ElementListFactory.horizontal(PositionType.CENTER, 10)
                        .matchParentSize()
                        .add(
                                navigationButton(Page.CONSUMERS, "energy.net.dashboard.tab.consumers"),
                                navigationButton(Page.NETWORK, "energy.net.dashboard.tab.network")
                        )
        );
    }

    /**
     * The style and label colour are recomputed from page on each calculation, so the active tab
     * updates without rebuilding. Clicks go through requestStateChange, and clicking the active
     * tab still runs selectPage, which clears the floating layer.
     */
    private Element<?> navigationButton(Page target, String key) {
        TextElement label = TextFactory.text(() -> EnergyNetGuiUtils.tr(key), TextFactory.ten(), 24);
        return ButtonFactory.steel()
                .size(ScaleSize.of(280, 70))
                .padding(0, 16)
                .thickness(4)
                .content(FixedSizeFactory.size(224, 46).crop().content(label))
                .onMiscalculation(button -> {
                    boolean active = page == target;
                    button.style(active ? ButtonFactory.PRIMARY : ButtonFactory.STEEL);
                    label.color(active ? 0xFFFFFFFF : 0xFF32364D);
                })
                .onMouseClick(() -> requestStateChange(() -> selectPage(target)));
    }

    /**
     * Any value other than CONSUMERS builds the network page, which embeds a freshly created
     * visualizer element.
     */
    private Element<?> createPage(Page current) {
        if (current == Page.CONSUMERS) {
            return consumersTab.create();
        }
        return networkTab.create(networkScroll, visualizerTab.create());
    }

    /**
     * Clears the floating layer so the old page's floating elements go away, deactivates the
     * consumers tab when leaving it, and records the choice in the static field for later screens.
     */
    private void selectPage(Page target) {
        layers.clear(UiLayer.FLOATING);
        if (target != Page.CONSUMERS) consumersTab.deactivate();
        page = target;
        rememberedPage = target;
    }

    /**
     * Method reference given to the consumers tab so it can bring its own page back.
     */
    private void showConsumersTab() {
        selectPage(Page.CONSUMERS);
    }

    // ── consumers tab / draft confirmation ──────────────────────────────────

    private boolean hasDirtyDraft() {
        return consumersTab.hasDirtyDraft();
    }

    /**
     * With a dirty draft the action is deferred to the modal, which runs it only after a
     * successful apply or a discard. The Back button just closes, so the action is dropped. With
     * no dirty draft the action runs at once.
     */
    private void requestStateChange(Runnable action) {
        if (hasDirtyDraft()) {
            setModal(new ConfirmDraftModal(
                    this::applyCurrentDraft,
                    this::canApplyCurrentDraft,
                    this::discardCurrentDraft,
                    action
            ));
        } else {
            action.run();
        }
    }

    /**
     * Returns false without touching the draft when it cannot be applied; the modal then stays
     * open.
     */
    private boolean applyCurrentDraft() {
        if (!canApplyCurrentDraft()) return false;
        consumersTab.applyDraft();
        return true;
    }

    private boolean canApplyCurrentDraft() {
        // True when there is nothing dirty to apply, or when the tab accepts the dirty draft.
        return !consumersTab.hasDirtyDraft() || consumersTab.canApplyDraft();
    }

    private void discardCurrentDraft() {
        consumersTab.discardDraft();
    }

    // ── statistics view model ───────────────────────────────────────────────

    private String headingCount(String kind, int count) {
        // Chooses a plural key suffix from the last two digits: 11 to 14 give "many", otherwise a
        // last digit of 1 gives "one", 2 to 4 give "few", and anything else gives "many". For
        // example, 1 and 21 give one, 3 and 104 give few, 12 and 112 give many, and 0 and 5 give
        // many; negative counts fall through to many.
        int lastTwo = count % 100;
        int last = count % 10;
        String form = lastTwo >= 11 && lastTwo <= 14 ? "many" : last == 1 ? "one"
                : last >= 2 && last <= 4 ? "few" : "many";
        return EnergyNetGuiUtils.trf("energy.net.dashboard.heading." + kind + "." + form, count);
    }

    /**
     * Tooltip text with full-precision current and maximum energy, or "-" before any snapshot.
     */
    private String fullEnergyStorage(boolean rf) {
        if (snapshot == null) return "-";
        return Utils.energyToFullString(rf ? snapshot.rfEnergy : snapshot.euEnergy)
                + " / "
                + Utils.energyToFullString(rf ? snapshot.rfMaxEnergy : snapshot.euMaxEnergy);
    }

    private String energyFlow(boolean rf, boolean input) {
        // Index 1 picks the RF label and 0 the EU label.
        return (input ? inputLabels : outputLabels)[rf ? 1 : 0];
    }

    private void updateEnergyLabels() {
        // Fills both slots, EU at 0 and RF at 1, resetting all three labels to "-" when there is
        // no snapshot.
        for (int index = 0; index < 2; index++) {
            if (snapshot == null) {
                storageLabels[index] = inputLabels[index] = outputLabels[index] = "-";
                continue;
            }
            boolean rf = index == 1;
            storageLabels[index] = EnergyNetGuiUtils.compactEnergy(rf ? snapshot.rfEnergy : snapshot.euEnergy)
                    + " / "
                    + EnergyNetGuiUtils.compactEnergy(
                            rf ? snapshot.rfMaxEnergy : snapshot.euMaxEnergy
                    );
            // The input and output strings embed colour tokens: a tint for the caption, then
            // "#FFFFFFFF" before the compact value.
            String color = rf ? "#FFFF9999" : "#FF99E4FF";
            inputLabels[index] = color + EnergyNetGuiUtils.tr("energy.net.dashboard.energy.input")
                    + " #FFFFFFFF"
                    + EnergyNetGuiUtils.compactEnergy(rf ? snapshot.rfInput : snapshot.euInput);
            outputLabels[index] = color + EnergyNetGuiUtils.tr("energy.net.dashboard.energy.output")
                    + " #FFFFFFFF"
                    + EnergyNetGuiUtils.compactEnergy(rf ? snapshot.rfOutput : snapshot.euOutput);
        }
    }

    /**
     * Strictly greater, so output equal to input is not a deficit; for example, an output of 120
     * against an input of 100 is. With no snapshot this returns false.
     */
    private boolean energyDeficit(boolean rf) {
        return snapshot != null
                && (rf ? snapshot.rfOutput > snapshot.rfInput
                : snapshot.euOutput > snapshot.euInput);
    }

    /**
     * Fill fraction for the progress bar, clamped to 0..1, and 0 when capacity is zero or
     * negative. For example, 250 stored of 1000 gives 0.25, and 1500 of 1000 clamps to 1.
     */
    private float energyRatio(boolean rf) {
        if (snapshot == null) return 0;
        double capacity = rf ? snapshot.rfMaxEnergy : snapshot.euMaxEnergy;
        double stored = rf ? snapshot.rfEnergy : snapshot.euEnergy;
        return capacity <= 0 ? 0 : (float) Math.max(0, Math.min(1, stored / capacity));
    }

    /**
     * Which body the page variant shows; also remembered across screens through rememberedPage.
     */
    private enum Page {
        CONSUMERS,
        NETWORK
    }

    /**
     * Moves the illustration with a critically damped spring toward a target set by the mouse
     * offset from screen centre, shifting it the opposite way by up to 30 scaled units. It reports
     * finish only after cancelled or finished is set.
     */
    private static final class IllustrationParallaxAnimation
            extends AbstractAnimation {

        private final ElementTransform transform;
        private double offsetX;
        private double offsetY;
        private double velocityX;
        private double velocityY;

        private IllustrationParallaxAnimation(ElementTransform transform) {
            this.transform = transform;
        }

        public AnimationUpdate update(long deltaMillis) {
            // A negative frame delta is treated as zero, so the spring cannot run backwards.
            long delta = Math.max(0, deltaMillis);
            if (cancelled || finished) return AnimationUpdate.finish(delta);

            MetaUiInputProvider input = MetaUiPlatform.input();
            // Mouse offset from centre as a fraction of the half-width, clamped to -1..1; the max
            // with 1 avoids dividing by zero. For example, a centre of 960 and mouseX of 1440 give
            // 0.5, and mouseX of 0 gives -1.
            double targetX = Math.max(
                    -1,
                    Math.min(
                            1,
                            (input.mouseX() - ScaleManager.screenCenterX)
                            / Math.max(1, ScaleManager.screenCenterX)
                    )
            );
            double targetY = Math.max(
                    -1,
                    Math.min(
                            1,
                            (input.mouseY() - ScaleManager.screenCenterY)
                            / Math.max(1, ScaleManager.screenCenterY)
                    )
            );
            // The spring rate is 12 per second, and decay is e^(-12t) over this frame's elapsed
            // time t.
            double elapsedSeconds = delta / 1_000d;
            double response = 12;
            double decay = Math.exp(-response * elapsedSeconds);
            // These steps advance the spring exactly over t rather than by small approximate
            // steps, so long frames do not overshoot. For example, starting at rest 1 unit from
            // the target with t of 0.1 s, decay is about 0.301 and step is 1.2. The new offset is
            // target plus 2.2 times 0.301, about 0.663, and the new velocity is -14.4 times 0.301,
            // about -4.34.
            double distanceX = offsetX - targetX;
            double distanceY = offsetY - targetY;
            double stepX = (velocityX + response * distanceX) * elapsedSeconds;
            double stepY = (velocityY + response * distanceY) * elapsedSeconds;
            offsetX = targetX + (distanceX + stepX) * decay;
            offsetY = targetY + (distanceY + stepY) * decay;
            velocityX = (velocityX - response * stepX) * decay;
            velocityY = (velocityY - response * stepY) * decay;

            // Offsets are negated, so the image slides away from the mouse, at most 30 scaled
            // units per axis.
            float amplitude = ScaleManager.get(30);
            transform.translationX((float) -offsetX * amplitude)
                    .translationY((float) -offsetY * amplitude);
            return AnimationUpdate.running();
        }

        /**
         * Puts the spring at rest on the origin and removes any translation, so a restarted run
         * begins from the image's untranslated position.
         */
        public void reset() {
            finished = false;
            cancelled = false;
            offsetX = 0;
            offsetY = 0;
            velocityX = 0;
            velocityY = 0;
            transform.translationX(0).translationY(0);
        }

        /**
         * Only sets the flag; the next update call returns finish.
         */
        public void cancel() {
            cancelled = true;
        }
    }

    /**
     * Unsaved-draft prompt with three buttons. Apply is enabled by canApply and runs the
     * continuation only if the apply handler succeeds. Discard always drops the draft and
     * continues. Back closes the modal without running the continuation.
     */
    private static final class ConfirmDraftModal extends AbstractModal {

        private final BooleanSupplier applyHandler;
        private final BooleanSupplier canApply;
        private final Runnable discardHandler;
        private final Runnable continuation;

        private ConfirmDraftModal(
                BooleanSupplier applyHandler,
                BooleanSupplier canApply,
                Runnable discardHandler,
                Runnable continuation
        ) {
            this.applyHandler = applyHandler;
            this.canApply = canApply;
            this.discardHandler = discardHandler;
            this.continuation = continuation;
        }

        /**
         * A title, muted wrapped text 500 units wide, then the Apply, Discard (warning colour) and
         * Back (control colour) buttons in a row.
         */
        protected Element<?> createContent() {
            return WindowFactory.window().padding(20).content(
                    ElementListFactory.vertical(PositionType.CENTER, 20)
                            .add(
                                    TextFactory.text(
                                            EnergyNetGuiUtils.tr("energy.net.dashboard.unsaved.title"),
                                            TextFactory.upheavalPro(),
                                            36
                                    ),
                                    TextFactory.wrapped(
                                                    EnergyNetGuiUtils.tr("energy.net.dashboard.unsaved.text"),
                                                    TextFactory.pixel(),
                                                    15,
                                                    500,
                                                    Positioning.center(),
                                                    4
                                            )
                                            .color(EnergyNetPalette.color(
                                                    EnergyNetPalette.Role.TEXT_MUTED)),
                                    ElementListFactory.horizontal(PositionType.CENTER, 10).add(
                                            EnergyNetGuiElements.primaryButton(
                                                    EnergyNetGuiUtils.tr("energy.net.dashboard.unsaved.apply"),
                                                    180,
                                                    this::apply,
                                                    canApply
                                            ),
                                            EnergyNetGuiElements.actionButton(
                                                    () -> EnergyNetGuiUtils.tr("energy.net.dashboard.unsaved.discard"),
                                                    180,
                                                    42,
                                                    this::discard,
                                                    () -> true,
                                                    () -> EnergyNetPalette.color(
                                                            EnergyNetPalette.Role.WARNING)
                                            ),
                                            EnergyNetGuiElements.actionButton(
                                                    () -> EnergyNetGuiUtils.tr("energy.net.dashboard.unsaved.back"),
                                                    120,
                                                    42,
                                                    this::close,
                                                    () -> true,
                                                    () -> EnergyNetPalette.color(
                                                            EnergyNetPalette.Role.CONTROL)
                                            )
                                    )
                            )
            );
        }

        private void apply() {
            // On failure nothing happens and the modal stays open; on success the modal is closed
            // before the deferred action runs.
            if (applyHandler.getAsBoolean()) {
                close();
                continuation.run();
            }
        }

        private void discard() {
            // Drops the draft first, so the continuation runs against a clean state.
            discardHandler.run();
            close();
            continuation.run();
        }
    }
}
