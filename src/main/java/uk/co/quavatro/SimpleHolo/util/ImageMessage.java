package uk.co.quavatro.SimpleHolo.util;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * An image as lines of block characters, one per pixel once scaled to the given width. Each block
 * is preceded by the & code of the nearest chat colour, which HologramContentsDatabase swaps when
 * it loads the saved file.
 */
public class ImageMessage {

    // The 16 chat colours, indexed by their code 0 to f.
    static final int[] chatColours = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    List<String> lines = new ArrayList<>();

    public ImageMessage(BufferedImage image, int width) {
        // The height keeps the aspect ratio, with at least one row.
        int height = Math.max(1, Math.round((float) image.getHeight() * width / image.getWidth()));
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = scaled.createGraphics();
        graphics.drawImage(image, 0, 0, width, height, null);
        graphics.dispose();
        for (int y = 0; y < height; y++) {
            StringBuilder line = new StringBuilder();
            for (int x = 0; x < width; x++) {
                line.append('&').append(Integer.toHexString(nearestChatColour(scaled.getRGB(x, y)))).append('\u2588');
            }
            lines.add(line.toString());
        }
    }

    /**
     * The index of the chat colour closest to rgb by RGB distance.
     */
    static int nearestChatColour(int rgb) {
        int nearest = 0;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < chatColours.length; i++) {
            int distance = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int difference = (rgb >> shift & 0xFF) - (chatColours[i] >> shift & 0xFF);
                distance += difference * difference;
            }
            if (distance < nearestDistance) {
                nearest = i;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    public List<String> getLines() {
        return lines;
    }
}
