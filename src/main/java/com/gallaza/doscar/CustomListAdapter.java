/*
 * Supplies ListView rows from a list of string maps. Each row shows the map's DES text over a
 * background colour chosen by its SIT value, plus an image whose path comes from IMG or IMO. Paths
 * are normalised to forward slashes and then loaded from the app assets in test mode, or otherwise
 * from a file under Doscar.CarpetaRaiz. Positions double as item and id values.
 */
package com.gallaza.doscar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

public class CustomListAdapter extends BaseAdapter {
	/**
	 * Static, so every instance shares one inflater and each constructor replaces it.
	 */
	private static LayoutInflater inflater = null;
	private final Activity context;

    private final ArrayList<Map<String, String>> MiLista;
	/**
	 * When true, images are read from bundled assets instead of the file system.
	 */
	private boolean modoprueba = false;

	public CustomListAdapter ( Activity context, ArrayList<Map<String, String>> MiLista , boolean modoprueba) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.MiLista = MiLista;
		this.modoprueba = modoprueba;
	}




	@Override
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public View getView(final int position, View view, ViewGroup parent) {
		// Reuses the row view when one is passed in; only a null view is inflated.
		if ( view == null){
			view = inflater.inflate(R.layout.listview_img , null,false);
		}
		ImageView imagen = view.findViewById(R.id.imgL);
		TextView text = view.findViewById(R.id.txtL);
		String sit;
		String pathname;

		Map<String, String> map = MiLista.get(position);
		text.setText(map.get("DES"));
        sit =  map.get("SIT");
        // SIT "0" is the only case that takes the IMG path. Every other value, including a missing
        // one, uses IMO with its own colour, and unknown values get light blue.
        if ( "0".equals(sit) )
        {
            view.setBackgroundColor(Color.rgb(200 , 255,200));
            pathname =  map.get("IMG");
        }
        else if ( "1".equals(sit) )
        {

            view.setBackgroundColor(Color.rgb(255,200,200));
            pathname =  map.get("IMO");
        }
        else if ( "2".equals(sit) )
        {
            view.setBackgroundColor(Color.rgb(255 , 100 , 100));
            pathname =  map.get("IMO");
        }
        else if ( "4".equals(sit) )
        {
            view.setBackgroundColor(Color.rgb(100,255,100));
            pathname =  map.get("IMO");
        }
        else{
            view.setBackgroundColor(Color.rgb(200,200,255));
            pathname =  map.get("IMO");
        }

        // The chosen path must be present, since replace on null throws. For example,
        // fotos\\mesa.png with a doubled backslash becomes fotos//mesa.png here and fotos/mesa.png
        // below.
        String pathreemplazado = pathname.replace("\\","/");
        // indexOf must be above zero, so a path whose first "//" is at the very start keeps it.
        if (pathreemplazado.indexOf("//")>0)
        {
            pathreemplazado= pathreemplazado.replace("//","/");
        }


		// IMAGENES DE DENTRO DE LA APLICACION
		if (modoprueba) {

		    try {
				// A missing asset lands in the catch, and the row shows the sin_imagen colour
				// instead.
				InputStream entrada = context.getAssets().open(pathreemplazado);
				Drawable d = Drawable.createFromStream(entrada, null);
				entrada.close();
				imagen.setBackground(d);

			}catch ( IOException e ){
		        e.printStackTrace();
				imagen.setBackgroundResource(R.color.sin_imagen);
			}
		}
		else{
			// The normalised path is appended directly to CarpetaRaiz, with no separator added.
			File imgFile = new  File(Doscar.CarpetaRaiz + pathreemplazado);
			if(imgFile.exists()){
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				imagen.setImageBitmap(myBitmap);
			}
			else{
				// Clears any bitmap left from a recycled row when the file does not exist.
				imagen.setImageDrawable(null);
			}
		}
		return view;
	}
	@Override
	public int getCount() {
		return MiLista.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the map at that position.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
}
