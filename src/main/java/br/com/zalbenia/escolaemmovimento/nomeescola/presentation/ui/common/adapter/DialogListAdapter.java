package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import br.com.eem.colegiovip.R;

import java.util.List;

public class DialogListAdapter extends ArrayAdapter<String> {

    public DialogListAdapter(Context context, List<String> items) {
        super(context, R.layout.dialog_list_item, R.id.dialog_item_text, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.findViewById(R.id.dialog_item_bottom_divider).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }
}
