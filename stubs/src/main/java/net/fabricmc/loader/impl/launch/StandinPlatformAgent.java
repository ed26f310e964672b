package net.fabricmc.loader.impl.launch;

import java.util.Collection;
import java.util.List;

import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformManager;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.util.IConsumer;

/** Stand-in of Fabric Loader's Mixin platform agent (not the real loader): client side. */
public final class StandinPlatformAgent implements IMixinPlatformServiceAgent {
    private static IConsumer<Phase> phaseConsumer;

    static void selectConfigs() {
        phaseConsumer.accept(Phase.DEFAULT);
    }

    @Override public AcceptResult accept(MixinPlatformManager manager, IContainerHandle handle) { return AcceptResult.REJECTED; }
    @Override public String getPhaseProvider() { return null; }
    @Override public void prepare() {}
    @Override public void initPrimaryContainer() {}
    @Override public void inject() {}
    @Override public void init() {}
    /**
     * Fixed to the client side, where Fabric Loader derives the side from the running environment.
     */
    @Override public String getSideName() { return "CLIENT"; }
    @Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    @Override public void wire(Phase phase, IConsumer<Phase> consumer) { phaseConsumer = consumer; }
    @Override public void unwire() {}
}
