package com.dorlalin.cosmetics.payload;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Carries only a player UUID. Its id must differ from the other payload ids in the "dorlalin"
 * namespace.
 */
public record CosmeticsRemoveS2CPayload(UUID playerId) implements class_8710 {
    public static final class_8710.class_9154<CosmeticsRemoveS2CPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("dorlalin", "cosmetics_remove_s2c"));

    /**
     * A single-field codec, so the UUID is the whole payload body.
     */
    public static final class_9139<class_9129, CosmeticsRemoveS2CPayload> CODEC =
            class_9139.method_56434(
                    class_4844.field_48453, CosmeticsRemoveS2CPayload::playerId,
                    CosmeticsRemoveS2CPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
