/*
 * Runs Doscar under Robolectric along three permission paths: already granted, granted after the
 * request, and refused earlier, which shows an explaining dialog whose positive button closes the
 * activity. Families added to the database must appear as buttons in the families layout ordered
 * by Orden, whatever their insertion order.
 */
package com.gallaza.doscar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DoscarTest {

    private static final String PERMISO = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void setUp() {
        // Doscar.dh is static and outlives a test, so each test starts from null to make the
        // unopened state checkable.
        Doscar.dh = null;
    }

    private static void anadirFamilias(Databases db) {
        // Vinos goes in before Cafes, so only sorting by Orden can put Cafes first.
        db.HazSql("INSERT INTO Familias (Codigo, Nombre, Orden) VALUES ('2', 'Vinos', 2)");
        db.HazSql("INSERT INTO Familias (Codigo, Nombre, Orden) VALUES ('1', 'Cafes', 1)");
    }

    private static String botones(Doscar doscar) {
        LinearLayout familias = doscar.findViewById(R.id.familias);
        StringBuilder nombres = new StringBuilder();
        for (int i = 0; i < familias.getChildCount(); i++) {
            nombres.append(((Button) familias.getChildAt(i)).getText()).append(';');
        }
        return nombres.toString();
    }

    @Test
    public void conPermisoAbreLaBaseYMuestraLasFamiliasPorOrden() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISO);
        // Only create() runs here, so the rows reach the database opened in onCreate before start
        // runs the committed fragment transaction.
        ActivityController<Doscar> controller = Robolectric.buildActivity(Doscar.class).create();
        anadirFamilias(Doscar.dh);
        Doscar doscar = controller.start().resume().visible().get();

        assertEquals("Cafes;Vinos;", botones(doscar));
    }

    @Test
    public void sinPermisoLoPideYAlConcederloMuestraLasFamilias() {
        Doscar doscar = Robolectric.setupActivity(Doscar.class);

        ShadowActivity.PermissionsRequest peticion = shadowOf(doscar).getLastRequestedPermission();
        assertEquals(1, peticion.requestCode);
        assertEquals(PERMISO, peticion.requestedPermissions[0]);
        // No database is opened while the permission is missing.
        assertNull(Doscar.dh);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISO);
        // A separate Databases writes the rows; the instance built in the callback reads them from
        // the same file.
        anadirFamilias(new Databases(doscar));
        doscar.onRequestPermissionsResult(1, new String[]{PERMISO}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cafes;Vinos;", botones(doscar));
    }

    @Test
    public void trasUnaNegativaExplicaYSalirCierra() {
        // Marks the permission as refused before, so startup shows the explaining dialog instead
        // of requesting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(PERMISO, true);
        Doscar doscar = Robolectric.setupActivity(Doscar.class);

        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Solicitud de Permisos", shadowOf(dialogo).getTitle().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(doscar.isFinishing());
        // Leaving through the dialog closes the activity without the permission ever being
        // requested.
        assertNull(shadowOf(doscar).getLastRequestedPermission());
    }
}
