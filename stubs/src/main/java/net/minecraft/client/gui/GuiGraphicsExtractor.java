package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft's GUI drawing: renders nothing, but records each draw as the screen box
 * it covers after the pose's translation and scale, for the host to print.
 */
public class GuiGraphicsExtractor {
    /** A fill (text null) or a line of text 9 pixels high, from (x1, y1) to (x2, y2) on screen. */
    public record Draw(String text, float x1, float y1, float x2, float y2, int color) {
        @Override
        public String toString() {
            return String.format("%s %.1f,%.1f to %.1f,%.1f #%08X", text == null ? "fill" : "text \"" + text + "\"",
                    x1, y1, x2, y2, color);
        }
    }

    public final List<Draw> draws = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record(null, x1, y1, x2, y2, color);
    }

    /**
     * The shadow flag is ignored here; Minecraft draws a drop shadow when it is true.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        record(text, x, y, x + font.width(text), y + 9, color);
    }

    private void record(String text, float x1, float y1, float x2, float y2, int color) {
        Vector2f from = pose.transformPosition(x1, y1, new Vector2f());
        Vector2f to = pose.transformPosition(x2, y2, new Vector2f());
        draws.add(new Draw(text, from.x, from.y, to.x, to.y, color));
    }
}
