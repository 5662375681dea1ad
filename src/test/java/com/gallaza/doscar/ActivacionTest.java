/*
 * Starts Activacion under Robolectric and checks that the first view in the window's content area
 * is a TextView showing the activacion string.
 */
package com.gallaza.doscar;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivacionTest {

    @Test
    public void abreConSuPantalla() {
        Activacion activacion = Robolectric.setupActivity(Activacion.class);

        ViewGroup contenido = activacion.findViewById(android.R.id.content);
        // The cast fails the test if that first child is not a TextView.
        assertEquals(activacion.getString(R.string.activacion), ((TextView) contenido.getChildAt(0)).getText().toString());
    }
}
