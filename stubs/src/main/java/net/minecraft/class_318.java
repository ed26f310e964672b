package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.joml.Matrix4f;

/**
 * Stand-in of Minecraft 1.21.4's ScreenshotRecorder (intermediary class_318), not the real game:
 * it paints a frame's draw record into screenshots/ with Java2D.
 */
public final class class_318 {
    private static final int[] CODE_COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    private class_318() {}

    /**
     * The game saves pixels read back from the framebuffer and reports the result through a
     * callback, but here the image is painted from the recorded draws on the calling thread, and
     * the file is returned.
     */
    public static File method_1659(File gameDirectory, class_332 frame, int width, int height) throws java.io.IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        for (class_332.Draw d : frame.drawn) {
            Matrix4f m = d.matrix();
            g.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
            switch (d.kind()) {
                case "fill" -> {
                    g.setColor(new Color(d.color(), true));
                    g.fillRect(d.x1(), d.y1(), d.x2() - d.x1(), d.y2() - d.y1());
                }
                case "gradient" -> {
                    g.setPaint(new GradientPaint(0, d.y1(), new Color(d.color(), true), 0, d.y2(), new Color(d.color2(), true)));
                    g.fillRect(d.x1(), d.y1(), d.x2() - d.x1(), d.y2() - d.y1());
                }
                default -> paintText(g, d);
            }
        }
        g.dispose();
        File dir = new File(gameDirectory, "screenshots");
        dir.mkdirs();
        File out = new File(dir, new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss.SSS").format(new Date()) + ".png");
        ImageIO.write(image, "png", out);
        return out;
    }

    /** Each glyph takes the same advance as class_327 gives it; codes set colour and bold. */
    private static void paintText(Graphics2D g, class_332.Draw d) {
        String s = d.text();
        int x = d.x1();
        int rgb = d.color();
        boolean bold = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\u00a7' && i + 1 < s.length()) {
                char code = Character.toLowerCase(s.charAt(++i));
                int digit = Character.digit(code, 16);
                if (digit >= 0) { rgb = 0xFF000000 | CODE_COLORS[digit]; bold = false; }
                else if (code == 'l') bold = true;
                else if (code == 'r') { rgb = d.color(); bold = false; }
                continue;
            }
            g.setColor(new Color(rgb | 0xFF000000));
            g.setFont(new Font(Font.MONOSPACED, bold ? Font.BOLD : Font.PLAIN, 10));
            g.drawString(String.valueOf(c), x, d.y1() + 8);
            x += class_327.ADVANCE + (bold ? 1 : 0);
        }
    }
}
