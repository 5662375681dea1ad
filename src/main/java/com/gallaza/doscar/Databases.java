/*
 * Opens a SQLite file in the Doscar folder of external storage through OpenHelper and then makes
 * sure seven application tables exist. Each table is probed with getNumRecord, and only a failed
 * probe (-1) makes DBUpdate drop and recreate it, so existing data survives restarts. The other
 * methods run raw SQL, queries, deletes and the Mesas alias update on the single writable handle
 * opened in the constructor. Version 2 adds the Camareros permission columns and Mesas.Alias to
 * older files.
 */
package com.gallaza.doscar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class Databases {

    private static final int DATABASE_VERSION = 2;
    /**
     * Built from CarpetaRaiz; OpenHelper builds its own path and does not read this field.
     */
    public static String DATABASE_NAME =  Doscar.CarpetaRaiz + "DosCardb.db";
    private static String TABLE_NAME;
    private Context context;
    /**
     * The single writable handle, opened in the constructor and used by every instance method.
     */
    private SQLiteDatabase db;

    public Databases(Context context) {
        this.context = context;

        OpenHelper openHelper = new OpenHelper(this.context);
        // Opens or creates the file, running OpenHelper.onCreate or onUpgrade first when needed.
        this.db = openHelper.getWritableDatabase();
        Log.i("Database","1");
        // -1 means the probe query failed, which is taken as the table being absent. Only then is
        // the table created, so existing rows are kept.
        if ( getNumRecord("Articulos")==-1){

            DBUpdate("Articulos" , "(id INTEGER PRIMARY KEY, Referencia TEXT, Descripcion TEXT, Familia TEXT, [Tipo Impuesto] INTEGER, [PVP 1] NUMERIC, [PVP 2] NUMERIC, [PVP 3] NUMERIC, [Color Texto] NUMERIC, [Color Fondo] NUMERIC, [Archivo Imagen] TEXT, Otras TEXT, Orden INTEGER, [Articulo Bascula] INTEGER )");
        }
        Log.i("Database","2");
        if (getNumRecord("Familias")==-1){

            DBUpdate( "Familias" , "(id INTEGER PRIMARY KEY, Codigo TEXT, Nombre TEXT,Orden INTEGER, Combinados INTEGER, [Color Texto] TEXT, [Color Fondo] TEXT,[Archivo Imagen] TEXT,[Sumar Importes] INTEGER)");
        }
        Log.i("Database","3");
        if ( getNumRecord("Mesas")==-1) {
            DBUpdate("Mesas" , "(id INTEGER PRIMARY KEY, Codigo INTEGER, Nombre TEXT, Ubicacion TEXT, Precios TEXT, Personas INTEGER, [Archivo Imagen] TEXT, [Archivo Imagen Ocupado] TEXT, [Salon] INTEGER,[Alias] TEXT)");
        }
        Log.i("Database","4");
        if ( getNumRecord("Salones")==-1){
            DBUpdate("Salones" , "(id INTEGER PRIMARY KEY, Codigo INTEGER, Nombre TEXT )");
        }
        Log.i("Database","5");
        if ( getNumRecord("Tipos_de_Impuestos")==-1){
            DBUpdate("Tipos_de_Impuestos" ,"(id INTEGER PRIMARY KEY, Codigo INTEGER, Nombre TEXT, IVA NUMERIC, Recargo NUMERIC )");

        }
        Log.i("Database","6");
        if (getNumRecord("Detalles")==-1){
            DBUpdate("Detalles" ,"(id INTEGER PRIMARY KEY, Codigo INTEGER, Detalle TEXT)");
        }
        Log.i("Database","7");
        if (getNumRecord("Camareros")==-1){

            // New Camareros tables get all four permission columns defaulting to 1, the same value
            // the version 2 upgrade writes into existing rows.
            DBUpdate("Camareros" , "(id INTEGER PRIMARY KEY, Codigo INTEGER, Nombre TEXT ,EliminarLinea NUMERIC default 1 ,CambiarDescripcion NUMERIC default 1 ,CambiarCantidad NUMERIC default 1 ,CambiarPrecio NUMERIC default 1) ");
        }

        // Only logged; the database opened above uses the path built in OpenHelper.
        String cadena = Environment.getExternalStorageDirectory() + File.separator + "Doscar"+File.separator+"DosCardb.db";
        Log.i("Database", cadena );

    }


    /***
     * Modificar la informacion de la tabla de base de datos
     * @param tabla
     * @param dominios
     */
    public void DBUpdate(String tabla , String dominios){
        // Drops before creating, so calling this on an existing table discards all its rows.
        // dominios is the parenthesised column list, appended right after the table name.
        db.execSQL("DROP TABLE IF EXISTS " + tabla);
        db.execSQL("CREATE TABLE "+tabla + dominios);
    }

    /***
     * Ejecutar sql para modificar los datos
     * @param SQL
     * @return false si la sentencia falla
     */
    public boolean HazSql( String SQL)
    {
        // Any failure is swallowed and reported only as false, with nothing logged.
        try{
            db.execSQL( SQL);
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }

    /**
     * Deletes the row found at this position when rows are sorted by the dominio column, matching
     * on that column's value. For example, with values 3, 7 and 9 and position 1, every row whose
     * dominio is 7 is removed. A position at or past the row count deletes nothing.
     */
    public void Delete(int position, String tabla , String dominio )
    {
        Cursor c = db.query(tabla, new String[] { dominio }, null, null,
                null, null, dominio);
        String aKey;
        if ( position < c.getCount())
        {
            c.moveToPosition(position);
            aKey = c.getString(0);
            db.delete(tabla , dominio + "=?" , new String[]{aKey});
        }
        if (c!=null && c.isClosed()==false)
        {
            c.close();
        }
    }

    // method to delete all data from table
    public void deleteAll(String tabla){
        // Removes every row but keeps the table and its columns.
        db.delete(tabla, null, null);
    }

    /***
     * Obtener el cursos de la table
     * @param SQL
     * @return
     */
    public Cursor getRecord( String SQL)
    {



        // The caller owns the returned cursor and must close it.
        return db.rawQuery( SQL , null);

    }

    public void Aliasactualizar ( String alias , String codigomesa)
    {
        // Writes the alias into the Nombre column of every Mesas row whose Codigo matches; no
        // match leaves the table unchanged.
        ContentValues ca = new ContentValues();
        ca.put("Nombre" , alias);
        db.update("Mesas" , ca , "Codigo=?",new String[]{codigomesa});
    }

    /***
     * Obtener el numero de registros de una tabla
     * @param table
     * @return
     */
    public int getNumRecord( String table)
    {
        int getNum;
        Cursor c = null;
        try {

            // Fetching the id column doubles as an existence probe. A missing table, or one
            // without id, throws and yields -1, while an empty table yields 0.
            c = db.query(table, new String[]{"id"}, null, null, null, null, "id");
            getNum = c.getCount();
            c.close();
        }catch (Exception e){
            e.printStackTrace();
            getNum = -1;
        }

        // Closes the cursor only when the exception struck after the query had returned one.
        if ( c != null && c.isClosed()==false)
        {
            c.close();
        }
        return getNum;
    }


    public static void setCustomDatabaseFiles(Context context) {
    }


    private static class OpenHelper extends SQLiteOpenHelper{

        OpenHelper(Context context){
            // The file lives in the Doscar folder under external storage, so opening it depends on
            // that storage being writable.
            super(context,Environment.getExternalStorageDirectory().toString().concat("/Doscar/") + "Doscardb.db", null, DATABASE_VERSION );
        }
        @Override
        public void onCreate(SQLiteDatabase db) {
            // A new file gets only this table; the application tables are created afterwards by
            // the Databases constructor.
            db.execSQL("CREATE TABLE Clasicos (id INTEGER PRIMARY KEY)");
            
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldversion, int newversion) {
            Log.e("database_" , "Updating table from " + oldversion + " to " + newversion  );

            // Only the step from version 1 to 2 is handled; any other version pair leaves the
            // schema as it is.
            if (oldversion == 1 && newversion == 2 )
            {
                sqLiteDatabase.execSQL("ALTER TABLE Camareros ADD COLUMN EliminarLinea NUMERIC" );
                sqLiteDatabase.execSQL("ALTER TABLE Camareros ADD COLUMN CambiarDescripcion NUMERIC");
                sqLiteDatabase.execSQL("ALTER TABLE Camareros ADD COLUMN CambiarCantidad NUMERIC");
                sqLiteDatabase.execSQL("ALTER TABLE Camareros ADD COLUMN CambiarPrecio NUMERIC");
                // Gives existing waiters every permission, since ALTER TABLE leaves the new
                // columns null.
                sqLiteDatabase.execSQL("UPDATE  Camareros Set EliminarLinea= 1  , CambiarDescripcion = 1 , CambiarCantidad = 1 , CambiarPrecio = 1  ");
                sqLiteDatabase.execSQL("Alter TABLE Mesas ADD COLUMN Alias TEXT ");
            }
        }
    }
}
