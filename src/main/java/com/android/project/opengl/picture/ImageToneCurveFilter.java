package com.android.project.opengl.picture;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A tone-curve filter read from a curve file (.acv: a version, a curve count, then per curve a
 * point count and points as (output, input) pairs 0..255). The curves are the composite RGB one,
 * then red, green and blue; a missing curve leaves its channel as it is. Each curve becomes a
 * table of 256 values through a natural cubic spline over its points. Done on the CPU.
 */
public class ImageToneCurveFilter {

    /** rgb, red, green, blue */
    private int[][] tables = {identity(), identity(), identity(), identity()};

    public void setFromCurveFileInputStream(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        in.readShort();
        int curves = Math.min(in.readShort(), 4);
        for (int c = 0; c < curves; c++) {
            int count = in.readShort();
            double[] xs = new double[count];
            double[] ys = new double[count];
            for (int i = 0; i < count; i++) {
                ys[i] = in.readShort();
                xs[i] = in.readShort();
            }
            tables[c] = spline(xs, ys);
        }
    }

    /** The filtered colour of one ARGB pixel; alpha stays. */
    int filter(int argb) {
        int r = tables[0][tables[1][(argb >> 16) & 0xFF]];
        int g = tables[0][tables[2][(argb >> 8) & 0xFF]];
        int b = tables[0][tables[3][argb & 0xFF]];
        return (argb & 0xFF000000) | (r << 16) | (g << 8) | b;
    }

    public void destroy() {
        tables = new int[][]{identity(), identity(), identity(), identity()};
    }

    private static int[] identity() {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = i;
        }
        return table;
    }

    /** Natural cubic spline through the points (sorted by x), flat outside them, clamped to 0..255. */
    private static int[] spline(double[] x, double[] y) {
        int n = x.length;
        if (n < 2) {
            return identity();
        }
        double[] second = new double[n];
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * second[i - 1] + 2;
            second[i] = (sig - 1) / p;
            u[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        second[n - 1] = 0;
        for (int k = n - 2; k >= 0; k--) {
            second[k] = second[k] * second[k + 1] + u[k];
        }
        int[] table = new int[256];
        int segment = 0;
        for (int v = 0; v < 256; v++) {
            double out;
            if (v <= x[0]) {
                out = y[0];
            } else if (v >= x[n - 1]) {
                out = y[n - 1];
            } else {
                while (v > x[segment + 1]) {
                    segment++;
                }
                double h = x[segment + 1] - x[segment];
                double a = (x[segment + 1] - v) / h;
                double b = (v - x[segment]) / h;
                out = a * y[segment] + b * y[segment + 1]
                        + ((a * a * a - a) * second[segment] + (b * b * b - b) * second[segment + 1]) * h * h / 6;
            }
            table[v] = (int) Math.max(0, Math.min(255, Math.round(out)));
        }
        return table;
    }
}
