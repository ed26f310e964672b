/*
 * A payload record that ties a player UUID to cape and bandana texture strings under the id
 * dorlalin:cosmetics_s2c; CODEC encodes the UUID first, then cape, then bandana.
 */
package com.dorlalin.cosmetics.payload;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CosmeticsS2CPayload(UUID playerId, String capeTex, String bandanaTex) implements class_8710 {
    public static final class_8710.class_9154<CosmeticsS2CPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("dorlalin", "cosmetics_s2c"));

    /**
     * The three-field factory pairs each field codec with its getter in component order before
     * calling the constructor, so both ends must keep this order to decode correctly.
     */
    public static final class_9139<class_9129, CosmeticsS2CPayload> CODEC =
            class_9139.method_56436(
                    class_4844.field_48453, CosmeticsS2CPayload::playerId,
                    class_9135.field_48554, CosmeticsS2CPayload::capeTex,
                    class_9135.field_48554, CosmeticsS2CPayload::bandanaTex,
                    CosmeticsS2CPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
