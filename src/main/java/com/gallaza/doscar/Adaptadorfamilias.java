/*
 * Binds a list of Listafamilias items to RecyclerView rows inflated from custom_familias, showing
 * each item's name and bitmap. The list is kept by reference, so changes to it appear only after
 * the caller notifies the adapter. Each row's ViewHolder registers itself as the row click handler
 * and passes taps, with the tapped item, to the OnItemClickListener given at construction.
 */
package com.gallaza.doscar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class Adaptadorfamilias extends RecyclerView.Adapter<Adaptadorfamilias.ViewHolder> {

    private OnItemClickListener escucha;
    List<Listafamilias> listafamilias;
    private final Context contexto;


    /**
     * Keeps all three arguments as given; contexto is stored, but rows are inflated from the
     * parent's context.
     */
    public Adaptadorfamilias(Context cont , OnItemClickListener oyente , List<Listafamilias> lista) {
       contexto = cont;
       escucha = oyente;
       listafamilias = lista;
    }



    @Override
    public Adaptadorfamilias.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_familias,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Adaptadorfamilias.ViewHolder holder, final int position) {

        // Reads the item at this position on every bind, so a recycled holder shows the current
        // list contents.
        holder.viewNombre.setText(listafamilias.get(position).getNombre());
        holder.viewFoto.setImageBitmap(listafamilias.get(position).getArchivo_Imagen());

    }

    @Override
    public int getItemCount() {
        return listafamilias.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView viewNombre;
        public ImageView viewFoto;


        public ViewHolder(View itemView) {
            super(itemView);
            viewNombre = itemView.findViewById(R.id.nombre);
            viewFoto = itemView.findViewById(R.id.foto);

            // The holder itself handles clicks, so it can look up its position at tap time.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
                // getAdapterPosition is NO_POSITION (-1) while a layout is pending; that tap is ignored.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    escucha.onClick(this, listafamilias.get(getAdapterPosition()));
                }
        }
    }

    /**
     * Callback for row taps; it receives the holder and the item at the holder's current adapter
     * position.
     */
    interface OnItemClickListener{
        void onClick(Adaptadorfamilias.ViewHolder viewHolder , Listafamilias listafamilias);
    }
}
