/*
 * Checks that Camareros grants a permission only for the string "1": given "1", "0", "true" and
 * "1", the four getters read true, false, false and true.
 */
package com.gallaza.doscar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CamarerosTest {

    @Test
    public void soloElUnoConcedeUnPermiso() {
        Camareros camarero = new Camareros("1", "0", "true", "1");

        assertTrue(camarero.isElimnarlineas());
        assertFalse(camarero.isCambiarDescripcion());
        assertFalse(camarero.isCambiarCantidad());
        assertTrue(camarero.isCambiarPrecio());
    }
}
