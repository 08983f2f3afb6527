package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected ViewIndexListener listener;

    public BaseViewHolder(View itemView, ViewIndexListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onViewIndexSelected(view, getAdapterPosition());
        }
    }
}
