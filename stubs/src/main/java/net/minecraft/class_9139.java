package net.minecraft;

import com.mojang.datafixers.util.Function3;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Stand-in of Minecraft 1.21.4's PacketCodec (intermediary class_9139), not the real game. */
public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /**
     * Only these three tuple builders exist here; the game's interface has more, plus default
     * methods such as xmap.
     */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> f1, Function<T1, C> to) {
        return new class_9139<>() {
            public C decode(B buf) { return to.apply(c1.decode(buf)); }
            public void encode(B buf, C v) { c1.encode(buf, f1.apply(v)); }
        };
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, BiFunction<T1, T2, C> to) {
        return new class_9139<>() {
            public C decode(B buf) { return to.apply(c1.decode(buf), c2.decode(buf)); }
            public void encode(B buf, C v) { c1.encode(buf, f1.apply(v)); c2.encode(buf, f2.apply(v)); }
        };
    }

    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> c1, Function<C, T1> f1,
            class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3,
            Function3<T1, T2, T3, C> to) {
        return new class_9139<>() {
            public C decode(B buf) {
                T1 a = c1.decode(buf);
                T2 b = c2.decode(buf);
                return to.apply(a, b, c3.decode(buf));
            }
            public void encode(B buf, C v) { c1.encode(buf, f1.apply(v)); c2.encode(buf, f2.apply(v)); c3.encode(buf, f3.apply(v)); }
        };
    }
}
