/*
 * Checks Databases against the SQLite file it opens. A fresh database has the seven tables, all
 * empty, and its rows persist into a second instance. Delete removes by position in a column's
 * order, Aliasactualizar rewrites Mesas names, and HazSql reports failure. A version 1 file in the
 * Doscar folder on external storage is upgraded: the permission columns default to 1, and Alias
 * and the missing tables are added.
 */
package com.gallaza.doscar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Flattens a query result to text, with columns joined by commas and each row ending in a
     * semicolon; two rows of one column give "Barra;Terraza;". It closes the cursor itself.
     */
    private static String leer(Databases db, String sql) {
        Cursor c = db.getRecord(sql);
        StringBuilder filas = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                // A NULL column is appended as the text null, which the alias test expects.
                filas.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "," : ";");
            }
        }
        c.close();
        return filas.toString();
    }

    @Test
    public void unaBaseNuevaTieneTodasLasTablasYAlReabrirConservaLasFilas() {
        Databases db = new Databases(context);
        for (String tabla : new String[]{"Articulos", "Familias", "Mesas", "Salones", "Tipos_de_Impuestos", "Detalles", "Camareros"}) {
            assertEquals(tabla, 0, db.getNumRecord(tabla));
        }
        // -1 marks a table that does not exist, distinct from an empty one, which gives 0.
        assertEquals(-1, db.getNumRecord("Noexiste"));
        db.HazSql("INSERT INTO Camareros (Codigo, Nombre) VALUES (7, 'Ana')");

        // A second instance on the same context must see the row, so the data lives in the file
        // and not in the object.
        Databases otra = new Databases(context);
        // The four permission columns are not inserted, so the trailing 1,1,1,1 are their
        // defaults.
        assertEquals("7,Ana,1,1,1,1;", leer(otra, "SELECT Codigo, Nombre, EliminarLinea, CambiarDescripcion, CambiarCantidad, CambiarPrecio FROM Camareros"));
    }

    @Test
    public void deleteBorraLaFilaDeEsaPosicionEnElOrdenDeLaColumnaYNadaMasAllaDelFinal() {
        Databases db = new Databases(context);
        // Rows go in out of code order so that a position means a place in Codigo order, not in
        // insertion order.
        db.HazSql("INSERT INTO Salones (Codigo, Nombre) VALUES (30, 'Terraza')");
        db.HazSql("INSERT INTO Salones (Codigo, Nombre) VALUES (10, 'Barra')");
        db.HazSql("INSERT INTO Salones (Codigo, Nombre) VALUES (20, 'Comedor')");

        // Position 1 among codes 10, 20 and 30 is 20, Comedor, which leaves Barra and Terraza.
        db.Delete(1, "Salones", "Codigo");
        assertEquals("Barra;Terraza;", leer(db, "SELECT Nombre FROM Salones ORDER BY Codigo"));
        // Only positions 0 and 1 remain, so position 2 is past the end and no row is removed.
        db.Delete(2, "Salones", "Codigo");
        assertEquals(2, db.getNumRecord("Salones"));
    }

    @Test
    public void aliasactualizarEscribeElAliasEnElNombreDeLasMesasConEseCodigo() {
        Databases db = new Databases(context);
        db.HazSql("INSERT INTO Mesas (Codigo, Nombre) VALUES (1, 'Mesa 1')");
        db.HazSql("INSERT INTO Mesas (Codigo, Nombre) VALUES (2, 'Mesa 2')");

        // The alias goes into Nombre of the row with Codigo 2; the Alias column stays NULL.
        db.Aliasactualizar("Ventana", "2");
        assertEquals("1,Mesa 1,null;2,Ventana,null;", leer(db, "SELECT Codigo, Nombre, Alias FROM Mesas ORDER BY Codigo"));
    }

    @Test
    public void hazSqlDiceSiFallaYDeleteAllVaciaLaTabla() {
        Databases db = new Databases(context);
        assertTrue(db.HazSql("INSERT INTO Detalles (Codigo, Detalle) VALUES (1, 'Sin hielo')"));
        // A missing table yields false instead of an exception, and the earlier insert is kept.
        assertFalse(db.HazSql("INSERT INTO Noexiste VALUES (1)"));
        assertEquals(1, db.getNumRecord("Detalles"));

        db.deleteAll("Detalles");
        assertEquals(0, db.getNumRecord("Detalles"));
    }

    @Test
    public void unaBaseDeLaVersion1SeActualiza() {
        File carpeta = new File(Environment.getExternalStorageDirectory(), "Doscar");
        carpeta.mkdirs();
        // Builds the old schema directly in the file Databases opens, before any Databases
        // instance touches it.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(new File(carpeta, "Doscardb.db"), null);
        v1.execSQL("CREATE TABLE Camareros (id INTEGER PRIMARY KEY, Codigo INTEGER, Nombre TEXT)");
        v1.execSQL("CREATE TABLE Mesas (id INTEGER PRIMARY KEY, Codigo INTEGER, Nombre TEXT)");
        v1.execSQL("INSERT INTO Camareros (Codigo, Nombre) VALUES (3, 'Luis')");
        // Version 1 makes the next open run the upgrade path.
        v1.setVersion(1);
        v1.close();

        Databases db = new Databases(context);
        assertEquals("3,Luis,1,1,1,1;", leer(db, "SELECT Codigo, Nombre, EliminarLinea, CambiarDescripcion, CambiarCantidad, CambiarPrecio FROM Camareros"));
        assertEquals(0, leer(db, "SELECT Alias FROM Mesas").length());
        // A table absent from the version 1 file exists after the upgrade.
        assertEquals(0, db.getNumRecord("Articulos"));
    }
}
