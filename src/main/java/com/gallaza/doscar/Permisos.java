/*
 * Checks and requests the WRITE_EXTERNAL_STORAGE permission. comprobarpermisos only reports
 * whether the permission is granted. solicitarpermisos asks straight away, or, when the system
 * advises a rationale, first shows a dialog that lets the user retry or leave. Every request uses
 * code 1, so the result arrives in the activity's onRequestPermissionsResult under that code.
 */
package com.gallaza.doscar;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Permisos {

    public static boolean comprobarpermisos (Context context){
        int comprobacion = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return comprobacion == PackageManager.PERMISSION_GRANTED;
    }

    public static void solicitarpermisos(final Activity activity){
        // True after the user has denied once without choosing not to be asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity , Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // The dialog cannot be cancelled, so the user must either retry or leave.
            new AlertDialog.Builder(activity)
                    .setTitle("Solicitud de Permisos")
                    .setMessage("No se puedo acceder al almacenamiento ,  Toque despues Permitir   ")
                    .setPositiveButton("Salir", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Finishing the activity is the only way out other than retrying.
                            activity.finish();
                            dialogInterface.dismiss();
                        }
                    }).setNeutralButton("Aceptar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(activity,new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
                        }
                    }).setCancelable(false).show();
        }
        else {
            // Used on the first request and after the user chose not to be asked again; in the
            // latter case the system may deny without showing a prompt.
            ActivityCompat.requestPermissions(activity,new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        }
    }
}
