// Stand-in for the face web service's image work: decodes the images it is sent, finds faces by skin colour and compares them.
package webservice;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A face is a 4-connected region of skin-coloured pixels (YCbCr: Cb 77..127, Cr 133..173) that
 * covers at least 1% of the image; two images are compared by the correlation of their faces'
 * 16x16 luminance grids (the whole image where no face is found).
 */
final class FaceImages {
    private static final int GRID = 16;

    private FaceImages() {}

    /** An image entry is a base64 string or an object holding one under "data" (match images) or "content". */
    static byte[] bytesOf(Object entry) {
        String text = entry instanceof JSONObject ? ((JSONObject) entry).optString("data", ((JSONObject) entry).optString("content")) : entry instanceof String ? (String) entry : "";
        try {
            return Base64.getMimeDecoder().decode(text.replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    static BufferedImage decode(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** "image/jpeg", "image/png", ... as ImageIO names the format. */
    static String contentType(byte[] bytes) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            return readers.hasNext() ? "image/" + readers.next().getFormatName().toLowerCase() : "application/octet-stream";
        } catch (IOException e) {
            return "application/octet-stream";
        }
    }

    /** Face boxes in image pixels, largest first. */
    static List<Rectangle> faces(BufferedImage img) {
        int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 160);
        int gw = img.getWidth() / step, gh = img.getHeight() / step;
        boolean[] skin = new boolean[gw * gh];
        for (int y = 0; y < gh; y++) {
            for (int x = 0; x < gw; x++) {
                int rgb = img.getRGB(x * step, y * step);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
                double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
                skin[y * gw + x] = cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
            }
        }
        List<Rectangle> found = new ArrayList<>();
        int[] queue = new int[gw * gh];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start]) continue;
            skin[start] = false;
            int head = 0, tail = 0, minX = gw, minY = gh, maxX = 0, maxY = 0;
            queue[tail++] = start;
            while (head < tail) {
                int at = queue[head++], x = at % gw, y = at / gw;
                minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                int[] next = {x > 0 ? at - 1 : -1, x < gw - 1 ? at + 1 : -1, y > 0 ? at - gw : -1, y < gh - 1 ? at + gw : -1};
                for (int n : next) {
                    if (n >= 0 && skin[n]) {
                        skin[n] = false;
                        queue[tail++] = n;
                    }
                }
            }
            if (tail * 100 >= gw * gh) {
                found.add(new Rectangle(minX * step, minY * step, (maxX - minX + 1) * step, (maxY - minY + 1) * step));
            }
        }
        found.sort((a, b) -> b.width * b.height - a.width * a.height);
        return found;
    }

    /** Zero-mean, unit-length luminance grid of the largest face, or of the whole image. */
    static float[] signature(BufferedImage img) {
        List<Rectangle> faces = faces(img);
        Rectangle r = faces.isEmpty() ? new Rectangle(0, 0, img.getWidth(), img.getHeight()) : faces.get(0);
        float[] cells = new float[GRID * GRID];
        int[] counts = new int[GRID * GRID];
        int step = Math.max(1, Math.max(r.width, r.height) / (GRID * 4));
        for (int y = 0; y < r.height; y += step) {
            for (int x = 0; x < r.width; x += step) {
                int rgb = img.getRGB(r.x + x, r.y + y);
                int cell = (y * GRID / r.height) * GRID + x * GRID / r.width;
                cells[cell] += 0.299f * ((rgb >> 16) & 0xff) + 0.587f * ((rgb >> 8) & 0xff) + 0.114f * (rgb & 0xff);
                counts[cell]++;
            }
        }
        float mean = 0;
        for (int i = 0; i < cells.length; i++) {
            cells[i] = counts[i] == 0 ? 0 : cells[i] / counts[i];
            mean += cells[i] / cells.length;
        }
        double norm = 0;
        for (int i = 0; i < cells.length; i++) {
            cells[i] -= mean;
            norm += cells[i] * cells[i];
        }
        for (int i = 0; i < cells.length && norm > 0; i++) cells[i] /= (float) Math.sqrt(norm);
        return cells;
    }

    /** Correlation of two signatures, cut to 0..1. */
    static double similarity(float[] a, float[] b) {
        double dot = 0;
        for (int i = 0; i < a.length; i++) dot += a[i] * b[i];
        return Math.max(0, Math.min(1, dot));
    }

    /** A found face as the detection JSON the SDK reads: roi [x, y, w, h] and a base64 PNG crop. */
    static JSONObject detection(BufferedImage img, Rectangle r) throws JSONException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img.getSubimage(r.x, r.y, r.width, r.height), "png", png);
        } catch (IOException e) {
            png.reset();
        }
        return new JSONObject()
                .put("roi", new JSONArray().put(r.x).put(r.y).put(r.width).put(r.height))
                .put("crop", Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    /** Whether a JPEG or PNG image held in a liveness package shows a face. */
    static boolean packageShowsFace(byte[] pkg) {
        for (int i = 0; i + 8 <= pkg.length; i++) {
            boolean jpeg = (pkg[i] & 0xff) == 0xff && (pkg[i + 1] & 0xff) == 0xd8 && (pkg[i + 2] & 0xff) == 0xff;
            boolean png = (pkg[i] & 0xff) == 0x89 && pkg[i + 1] == 'P' && pkg[i + 2] == 'N' && pkg[i + 3] == 'G';
            if (!jpeg && !png) continue;
            BufferedImage img;
            try {
                img = ImageIO.read(new ByteArrayInputStream(pkg, i, pkg.length - i));
            } catch (IOException e) {
                img = null;
            }
            if (img != null && !faces(img).isEmpty()) return true;
        }
        return false;
    }
}
