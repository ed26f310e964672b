package net.fabricmc.loader.impl.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.regex.Pattern;

import net.fabricmc.loader.impl.FabricLoaderImpl;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in of Fabric Loader's mixin launch (not the real loader): a Java agent that boots the real
 * Mixin with the mods' configs and passes the game's and the mods' classes through its transformer
 * (the mixins' own synthetic inner classes among them).
 */
public final class MixinAgent {
    private static final Pattern LIBRARIES = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|org/lwjgl|org/joml"
            + "|com/google|org/slf4j|org/junit|org/opentest4j|org/apiguardian|org/apache|net/fabricmc)/");

    private MixinAgent() {}

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        for (String config : FabricLoaderImpl.INSTANCE.getMixinConfigs()) Mixins.addConfiguration(config);
        StandinPlatformAgent.selectConfigs();
        IMixinTransformer transformer = (IMixinTransformer) StandinMixinService.factory.createTransformer();
        // Mixin picks its configs in its first transform; a class loaded during a transform is
        // never transformed, so that step runs now.
        transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), "standin.Warmup", new ClassNode());
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> cls, ProtectionDomain pd, byte[] bytes) {
                if (name == null || loader == null || LIBRARIES.matcher(name).lookingAt()) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    // The JVM would swallow it and define the class unmixed.
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
