/*
 * Draws the client's main menu: a black backdrop with 200 twinkling white dots and one tinted
 * glow, a large two-line title, and a column of RoundedButtonWidget entries that each open another
 * screen. Init builds the buttons and labels them in Polish or English through t. Render advances
 * the time counter, paints the backdrop and title itself, and then hands over to the superclass
 * render.
 */
package com.dorlalin.gui;

import com.dorlalin.DorlalinClient;

import java.util.Random;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

public class DorlalinTitleScreen extends class_437 {
    private float time = 0;

    private static final int STAR_COUNT = 150;
    private final float[] starX = new float[STAR_COUNT];
    private final float[] starY = new float[STAR_COUNT];
    private final float[] starSpeed = new float[STAR_COUNT];
    private final float[] starAlpha = new float[STAR_COUNT];
    private final float[] starSize = new float[STAR_COUNT];
    private boolean starsReady = false;

    public DorlalinTitleScreen() {
        super(class_2561.method_43470("Dorlalin Client"));
    }

    /**
     * Fills the five star arrays with random values: positions anywhere within the current screen
     * size, speed 0.05 to 0.2, opacity 0.2 to 1.0, and size 2 with a one-in-three chance, else 1.
     */
    private void initStars() {
        Random r = new Random();
        for (int i = 0; i < STAR_COUNT; i++) {
            starX[i] = r.nextFloat() * this.field_22789;
            starY[i] = r.nextFloat() * this.field_22790;
            starSpeed[i] = 0.05f + r.nextFloat() * 0.15f;
            starAlpha[i] = 0.2f + r.nextFloat() * 0.8f;
            starSize[i] = r.nextInt(3) == 0 ? 2 : 1;
        }
        starsReady = true;
    }

    /**
     * Reads the config language flag on every call, so the labels follow the setting each time
     * init runs.
     */
    private String t(String pl, String en) {
        return DorlalinClient.config.isPolish() ? pl : en;
    }

    @Override
    protected void method_25426() {
        // The starsReady flag means the arrays are filled only on the first init, not on later
        // re-inits of the same screen.
        if (!starsReady) initStars();

        int cx = this.field_22789 / 2;
        // Buttons start at 55% of the height and step down by gap 32, leaving 6 px between 26 px
        // buttons. On a 480 px tall screen the rows sit at 264, 296, 328, 360, 392 and 424.
        int startY = (int)(this.field_22790 * 0.55f);
        int btnW = 240, btnH = 26, gap = 32;

        this.method_37063(new RoundedButtonWidget(cx - btnW / 2, startY, btnW, btnH,
            class_2561.method_43470(t("Tryb Jednoosobowy", "SinglePlayer")),
            b -> this.field_22787.method_1507(new class_526(this))));

        this.method_37063(new RoundedButtonWidget(cx - btnW / 2, startY + gap, btnW, btnH,
            class_2561.method_43470(t("Multiplayer", "MultiPlayer")),
            b -> this.field_22787.method_1507(new class_500(this))));

        this.method_37063(new RoundedButtonWidget(cx - btnW / 2, startY + gap * 2, btnW, btnH,
            class_2561.method_43470(t("Biblioteka Modow", "Mod Library")),
            b -> this.field_22787.method_1507(new ModListScreen(this))));

        // The accounts button takes slot 3 only when a mod with id ias is loaded; otherwise that
        // slot stays empty and Settings and Quit keep their positions.
        if (FabricLoader.getInstance().isModLoaded("ias")) {
            this.method_37063(new RoundedButtonWidget(cx - btnW / 2, startY + gap * 3, btnW, btnH,
                class_2561.method_43470(t("Zmien Konto", "Accounts")),
                b -> {
                    // The account switcher mod is optional, so its screen is opened reflectively
                    try {
                        Class<?> clazz = Class.forName("ru.vidtu.ias.screen.AccountScreen");
                        // Any exception from the lookup, constructor or cast is caught and
                        // ignored, so the click then leaves the current screen open.
                        class_437 screen = (class_437)clazz.getConstructor(class_437.class).newInstance(this);
                        this.field_22787.method_1507(screen);
                    } catch (Exception e) {
                    }
                }));
        }

        this.method_37063(new RoundedButtonWidget(cx - btnW / 2, startY + gap * 4, btnW, btnH,
            class_2561.method_43470(t("Opcje", "Settings")),
            b -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690))));

        this.method_37063(new RoundedButtonWidget(cx - btnW / 2, startY + gap * 5, btnW, btnH,
            class_2561.method_43470(t("Wyjdz", "Quit")),
            b -> this.field_22787.method_1592()));
    }

    /**
     * Screen's render calls this again after the title is drawn, so it draws nothing; render draws
     * the background itself first.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    private void drawBackground(class_332 context) {
        int w = this.field_22789, h = this.field_22790;
        int color = DorlalinClient.config.hudColor;

        context.method_25294(0, 0, w, h, 0xFF000000);

        // Reseeding with the same constant every frame gives the same 200 dot positions and base
        // brightness each time, and only the sine term varies. With base 0.4 the opacity swings
        // between 0.2 and 0.6, about 51 to 153 out of 255.
        Random seed = new Random(12345);
        for (int i = 0; i < 200; i++) {
            int gx = (int)(seed.nextFloat() * w);
            int gy = (int)(seed.nextFloat() * h);
            float base = 0.1f + seed.nextFloat() * 0.4f;
            float twinkle = base + base * 0.5f * (float) Math.sin(time * 2.0f + i * 1.3f);
            int alpha = (int)(twinkle * 255) << 24;
            context.method_25294(gx, gy, gx + 1, gy + 1, alpha | 0x00FFFFFF);
        }

        drawNebula(context, color, (int)(w * 0.50f), (int)(h * 0.30f), 250, 120, 0.08f);
    }

    /**
     * Fills an ellipse of radii rw by rh around cx, cy with 3 px squares, sampling every third
     * pixel. Opacity falls linearly with the squared normalised distance, so with strength 0.08
     * the centre gets alpha 20 and the rim nearly 0. Squares whose corner is off screen are
     * skipped.
     */
    private void drawNebula(class_332 context, int color, int cx, int cy, int rw, int rh, float strength) {
        int w = this.field_22789, h = this.field_22790;
        for (int y = -rh; y <= rh; y += 3) {
            for (int x = -rw; x <= rw; x += 3) {
                float nx = (float)x / rw, ny = (float)y / rh, dist = nx*nx + ny*ny;
                if (dist > 1.0f) continue;
                float alpha = (1.0f - dist) * strength;
                int a = (int)(alpha * 255) << 24, c = (color & 0x00FFFFFF) | a;
                int px = cx + x, py = cy + y;
                if (px >= 0 && px < w && py >= 0 && py < h)
                    context.method_25294(px, py, px + 3, py + 3, c);
            }
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        time += delta * 0.5f;
        drawBackground(context);

        int cx = this.field_22789 / 2;
        // Each title string gets its own push and pop of the pose stack, so the translate and the
        // 3.5 or 2.2 scale apply only to that string, centred at x 0 after the translate.
        context.method_51448().method_22903();
        context.method_51448().method_46416(cx, this.field_22790 / 4, 0);
        context.method_51448().method_22905(3.5f, 3.5f, 1.0f);
        context.method_25300(this.field_22793, t("Dorlalin", "Dorlalin"), 0, 0, 0xFFFFFFFF);
        context.method_51448().method_22909();

        context.method_51448().method_22903();
        context.method_51448().method_46416(cx, this.field_22790 / 4 + 40, 0);
        context.method_51448().method_22905(2.2f, 2.2f, 1.0f);
        context.method_25300(this.field_22793, t("Klient", "Client"), 0, 0, 0xFFCCCCCC);
        context.method_51448().method_22909();

        // The superclass render runs last, after the backdrop and title, so anything it draws
        // lands on top of them.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25422() { return false; }
}
