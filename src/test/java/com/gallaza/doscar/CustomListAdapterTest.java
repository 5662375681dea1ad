/*
 * Exercises CustomListAdapter.getView on rows built as maps with DES, SIT, IMG and IMO keys. Small
 * PNGs written under Doscar.CarpetaRaiz let a test tell which file a row loaded from the bitmap's
 * width. Each situation code must give its own background colour, and a missing file must keep the
 * text and colour but leave no drawable. With the third constructor argument true, an existing
 * image becomes the view's background while an unknown one leaves a colour background.
 */
package com.gallaza.doscar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomListAdapterTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ArrayList<Map<String, String>> filas = new ArrayList<>();

    /**
     * Adds one row; DES is "Mesa " plus the situation, so situation "1" is expected to show "Mesa
     * 1".
     */
    private void fila(String sit, String img, String imo) {
        Map<String, String> map = new HashMap<>();
        map.put("DES", "Mesa " + sit);
        map.put("SIT", sit);
        map.put("IMG", img);
        map.put("IMO", imo);
        filas.add(map);
    }

    /**
     * Writes a PNG of the given width and height 1 under the root folder, creating parent folders
     * first; the width is what the assertions later read back.
     */
    private static void imagen(String ruta, int ancho) throws Exception {
        File archivo = new File(Doscar.CarpetaRaiz + ruta);
        archivo.getParentFile().mkdirs();
        try (FileOutputStream salida = new FileOutputStream(archivo)) {
            Bitmap.createBitmap(ancho, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
    }

    private static int color(View fila) {
        return ((ColorDrawable) fila.getBackground()).getColor();
    }

    private static ImageView imgL(View fila) {
        return fila.findViewById(R.id.imgL);
    }

    @Test
    public void cadaSituacionTieneSuColorYSoloLaLibreUsaImg() throws Exception {
        imagen("mesas/libre.png", 1);
        imagen("mesas/ocupada.png", 2);
        // Parallel to situaciones: index i of one belongs to index i of the other, e.g. "4"
        // expects rgb(100, 255, 100).
        int[] colores = {Color.rgb(200, 255, 200), Color.rgb(255, 200, 200), Color.rgb(255, 100, 100), Color.rgb(100, 255, 100), Color.rgb(200, 200, 255)};
        String[] situaciones = {"0", "1", "2", "4", "9"};
        for (String sit : situaciones) {
            // IMG holds two backslashes and IMO one, so the widths asserted below match only if
            // both forms reach the files written with forward slashes.
            fila(sit, "mesas\\\\libre.png", "mesas\\ocupada.png");
        }
        CustomListAdapter adaptador = new CustomListAdapter(activity, filas, false);

        for (int i = 0; i < situaciones.length; i++) {
            View fila = adaptador.getView(i, null, null);
            assertEquals(situaciones[i], colores[i], color(fila));
            Bitmap bitmap = ((BitmapDrawable) imgL(fila).getDrawable()).getBitmap();
            // Only situation "0" (i == 0) shows the IMG image of width 1; every other situation
            // shows the IMO image of width 2.
            assertEquals(situaciones[i], i == 0 ? 1 : 2, bitmap.getWidth());
        }
    }

    @Test
    public void sinArchivoQuedanElTextoYElColor() {
        fila("1", "no.png", "no.png");
        View fila = new CustomListAdapter(activity, filas, false).getView(0, null, null);

        assertEquals("Mesa 1", ((TextView) fila.findViewById(R.id.txtL)).getText().toString());
        assertEquals(Color.rgb(255, 200, 200), color(fila));
        // A missing file must leave the ImageView empty rather than make getView fail.
        assertNull(imgL(fila).getDrawable());
    }

    @Test
    public void enModoPruebaLaImagenVieneDeLosAssets() {
        fila("0", "img\\plato.png", "");
        fila("0", "img\\no.png", "");
        CustomListAdapter adaptador = new CustomListAdapter(activity, filas, true);

        assertTrue(imgL(adaptador.getView(0, null, null)).getBackground() instanceof BitmapDrawable);
        // The unknown image falls back to a colour background rather than a bitmap.
        assertTrue(imgL(adaptador.getView(1, null, null)).getBackground() instanceof ColorDrawable);
    }
}
