/*
 * Fragment that lists product families as plain buttons. Once its view exists, it reads every
 * Familias row ordered by Orden through the shared Doscar.dh database. It then adds one button,
 * labelled with each row's Nombre, to the familias layout. If Doscar.dh is null, the layout is
 * left empty.
 */
package com.gallaza.doscar;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class Familias extends Fragment {

    public static Familias newinstance(){

        return new Familias();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_familias, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Databases dh = Doscar.dh;
        if (dh!=null){
            Cursor resultados = dh.getRecord("select * from Familias  ORDER BY Orden");
            // moveToFirst returns false on an empty table, so no button is added.
            if (resultados.moveToFirst()) {
                do {
                    // The buttons get no click listener, so tapping them does nothing here.
                    Button boton = new Button(getActivity());
                    boton.setText(resultados.getString( resultados.getColumnIndex( "Nombre")));
                    ((LinearLayout) view.findViewById(R.id.familias)).addView(boton);
                }
                while (resultados.moveToNext());
            }
            // Closed on both paths, including when no rows came back.
            resultados.close();
        }

    }
}
