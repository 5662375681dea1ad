/*
 * Plain holder for one order line. Every value, including the price and the quantities, is kept as
 * a String, so callers parse and format the values themselves.
 */
package com.gallaza.doscar;

public class Pedidos {

    private String ID;
    private String DES;
    private String PVP;
    private String M;   //MODIFICADO
    private String C;   //CANTIDAD
    private String CM;  //CANTIDAD MODIFICADA
    private String P;   //IMPRESORA
    private String N;   //TRONCALES

    /**
     * Leaves all eight fields null until the setters are called.
     */
    public Pedidos(){}

    /**
     * All parameters are Strings taken by position, so swapped arguments still compile. The order
     * is id, description, price, M, C, CM, P, N.
     */
    public Pedidos(String id , String des, String pvp , String m , String c , String cm , String p , String n){
        this.ID = id;
        this.DES = des;
        this.PVP = pvp;
        this.M = m;
        this.C = c;
        this.CM = cm;
        this.P = p;
        this.N = n;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDES() {
        return DES;
    }

    public void setDES(String DES) {
        this.DES = DES;
    }

    public String getPVP() {
        return PVP;
    }

    public void setPVP(String PVP) {
        this.PVP = PVP;
    }

    public String getM() {
        return M;
    }

    public void setM(String m) {
        M = m;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getCM() {
        return CM;
    }

    public void setCM(String CM) {
        this.CM = CM;
    }

    public String getP() {
        return P;
    }

    public void setP(String p) {
        P = p;
    }

    public String getN() {
        return N;
    }

    public void setN(String n) {
        N = n;
    }
}
