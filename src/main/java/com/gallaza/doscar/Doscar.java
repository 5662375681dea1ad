/*
 * Startup waits on the storage permission: onCreate opens at once if it is held and otherwise asks
 * for it, and the permission callback opens only for request code 1 when the check now passes.
 * Opening builds the shared database holder, then swaps the families fragment into the window's
 * content view.
 */
package com.gallaza.doscar;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import java.io.File;

/**
 * Launcher activity: opens the shared database in the root folder and shows the families once the
 * storage permission is granted.
 */
public class Doscar extends AppCompatActivity {

    /**
     * Built once when the class loads and ends with a separator, so callers append relative paths
     * directly.
     */
    public static String CarpetaRaiz = Environment.getExternalStorageDirectory() + File.separator + "Doscar" + File.separator;
    /**
     * Static so other screens and tests reach one instance; it stays null until abrir runs.
     */
    public static Databases dh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Permisos.comprobarpermisos(this)) {
            abrir();
        } else {
            Permisos.solicitarpermisos(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again rather than read from grantResults, so after a denial no
        // fragment is shown.
        if (requestCode == 1 && Permisos.comprobarpermisos(this)) {
            abrir();
        }
    }

    private void abrir() {
        dh = new Databases(this);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, Familias.newinstance()).commit();
    }
}
