/*
 * Mutable holder for one product family, with a decoded Bitmap image that Adaptadorfamilias shows
 * beside the name. With no constructor, the strings and the bitmap start null and Combinados
 * starts at 0 until set. The colours are kept as raw text and are not parsed here.
 */
package com.gallaza.doscar;

import android.graphics.Bitmap;

class Listafamilias {
    private  String Codigo;
    private  String Nombre;
    /**
     * Holds the decoded image, not a file path; a null value leaves the bound row's ImageView
     * blank.
     */
    private  Bitmap Archivo_Imagen;
    private  int Combinados;
    private  String Color_Texto;
    private  String Color_Fondo;


    public Bitmap getArchivo_Imagen() {
        return Archivo_Imagen;
    }

    public void setArchivo_Imagen(Bitmap archivo_Imagen) {
        Archivo_Imagen = archivo_Imagen;
    }

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public int getCombinados() {
        return Combinados;
    }

    public void setCombinados(int combinados) {
        Combinados = combinados;
    }

    public String getColor_Texto() {
        return Color_Texto;
    }

    public void setColor_Texto(String color_Texto) {
        Color_Texto = color_Texto;
    }

    public String getColor_Fondo() {
        return Color_Fondo;
    }

    public void setColor_Fondo(String color_Fondo) {
        Color_Fondo = color_Fondo;
    }
}
