/*
 * Drives Adaptadorfamilias inside a real RecyclerView. Two families are bound, and the second row
 * is checked for its name and for the very same Bitmap object. A click on that row must hand both
 * its holder and its family to the listener, which stores them in the two fields so the assertions
 * can read what it received.
 */
package com.gallaza.doscar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptadorfamiliasTest {

    /**
     * Set by the click listener; both stay null until a row is clicked.
     */
    private Adaptadorfamilias.ViewHolder pulsado;
    private Listafamilias pulsada;

    @Test
    public void muestraCadaFamiliaYDevuelveLaPulsada() {
        List<Listafamilias> familias = new ArrayList<>();
        for (String nombre : new String[]{"Cafes", "Vinos"}) {
            Listafamilias familia = new Listafamilias();
            familia.setNombre(nombre);
            // familias.size() + 1 gives widths 1 then 2, so the two bitmaps differ in size as well
            // as in identity.
            familia.setArchivo_Imagen(Bitmap.createBitmap(familias.size() + 1, 1, Bitmap.Config.ARGB_8888));
            familias.add(familia);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView lista = new RecyclerView(activity);
        lista.setLayoutManager(new LinearLayoutManager(activity));
        lista.setAdapter(new Adaptadorfamilias(activity, new Adaptadorfamilias.OnItemClickListener() {
            @Override
            public void onClick(Adaptadorfamilias.ViewHolder viewHolder, Listafamilias listafamilias) {
                pulsado = viewHolder;
                pulsada = listafamilias;
            }
        }, familias));
        activity.setContentView(lista);
        // Runs pending main-looper work so the posted layout pass binds the rows before they are
        // looked up by position.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.ViewHolder segunda = lista.findViewHolderForAdapterPosition(1);
        assertEquals("Vinos", ((TextView) segunda.itemView.findViewById(R.id.nombre)).getText().toString());
        ImageView foto = segunda.itemView.findViewById(R.id.foto);
        // Identity, not equality: the ImageView must show the Bitmap stored in the family.
        assertSame(familias.get(1).getArchivo_Imagen(), ((BitmapDrawable) foto.getDrawable()).getBitmap());

        segunda.itemView.performClick();
        assertSame(segunda, pulsado);
        assertSame(familias.get(1), pulsada);
    }
}
