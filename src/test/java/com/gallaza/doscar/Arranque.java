package com.gallaza.doscar;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the app here, under Robolectric, as the OS does: puts the database file named by -Dbase
 * (if any) into the device's Doscar folder, starts Doscar, answers its storage permission request
 * with Allow and prints the family buttons that the screen shows. Not one of the tests:
 * mvn -q test -Dtest=Arranque -Dbase=DosCardb.db
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        // The same folder as Doscar.CarpetaRaiz.
        File carpeta = new File(Environment.getExternalStorageDirectory(), "Doscar");
        carpeta.mkdirs();
        if (System.getProperty("base") != null) {
            // Whatever the source file is called, it is copied as Doscardb.db, the name Databases
            // opens.
            Files.copy(new File(System.getProperty("base")).toPath(), new File(carpeta, "Doscardb.db").toPath());
        }
        Doscar doscar = Robolectric.setupActivity(Doscar.class);
        // The permission is read from Doscar's own request, so the run follows whatever it asks
        // for.
        String[] permisos = shadowOf(doscar).getLastRequestedPermission().requestedPermissions;
        System.out.println("Pide el permiso " + permisos[0] + ": Permitir");
        // Grant before calling back, since Doscar checks the permission again and ignores
        // grantResults.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permisos);
        doscar.onRequestPermissionsResult(1, permisos, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the fragment transaction so the family buttons exist.
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout familias = doscar.findViewById(R.id.familias);
        System.out.println(doscar.getTitle() + ": " + familias.getChildCount() + " familias");
        for (int i = 0; i < familias.getChildCount(); i++) {
            System.out.println("[ " + ((Button) familias.getChildAt(i)).getText() + " ]");
        }
    }
}
