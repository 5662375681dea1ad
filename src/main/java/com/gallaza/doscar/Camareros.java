/*
 * Holds four waiter permission flags parsed from strings. Only the exact text "1" gives true;
 * anything else, including "0" or " 1", gives false.
 */
package com.gallaza.doscar;

import android.util.Log;

public class Camareros {

   /**
    * All four flags start false, and the constructor overwrites each of them.
    */
   private boolean Elimnarlineas = false;
   private boolean CambiarDescripcion = false;
   private boolean CambiarCantidad  = false ;
   private boolean CambiarPrecio = false;

   /**
    * All four arguments must be non-null, since equals is called on each one.
    */
   public Camareros ( String eliminar , String cambiardescripcion , String cambiarcantidad , String cambiarprecio)
   {
    Elimnarlineas = eliminar.equals("1");
    CambiarDescripcion = cambiardescripcion.equals("1");
    CambiarCantidad = cambiarcantidad.equals ("1");
    CambiarPrecio   = cambiarprecio.equals("1");
   }

    public boolean isElimnarlineas() {
        return Elimnarlineas;
    }

    public void setElimnarlineas(boolean elimnarlineas) {
        Elimnarlineas = elimnarlineas;
    }

    public boolean isCambiarDescripcion() {
        return CambiarDescripcion;
    }

    public void setCambiarDescripcion(boolean cambiarDescripcion) {
        CambiarDescripcion = cambiarDescripcion;
    }

    public boolean isCambiarCantidad() {
        return CambiarCantidad;
    }

    public void setCambiarCantidad(boolean cambiarCantidad) {
        CambiarCantidad = cambiarCantidad;
    }

    public boolean isCambiarPrecio() {
        // Logs the value on every call before returning it.
        Log.d("cambiar" , "isCambiarPrecio: " + CambiarPrecio);
        return CambiarPrecio;
    }

    public void setCambiarPrecio(boolean cambiarPrecio) {
        CambiarPrecio = cambiarPrecio;
    }
}
