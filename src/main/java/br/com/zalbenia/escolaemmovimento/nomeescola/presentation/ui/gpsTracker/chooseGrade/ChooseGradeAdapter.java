package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.chooseGrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.d.b.g_2;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.BaseViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public final class ChooseGradeAdapter extends RecyclerView.a_2 {
  private final int viewType = 1;
  private final List<String> grades;
  private final ViewIndexListener listener;

  public static final class ViewHolder extends BaseViewHolder {
    @BindView(R.id.choose_grade_txt)
    public TextView mGradeName;

    @BindView(R.id.choose_grade_header)
    public TextView mChooseGradeHeader;

    @BindView(R.id.choose_grade_divider)
    public View mDivider;

    public final void bind(String gradeName, boolean showHeader, boolean lastElement) {
      g_2.b(gradeName, "gradeName");
      TextView textView = this.mGradeName;
      if (textView == null) {
        g_2.b("mGradeName");
      }

      textView.setText((CharSequence)gradeName);
      if (showHeader) {
        textView = this.mChooseGradeHeader;
        if (textView == null) {
          g_2.b("mChooseGradeHeader");
        }

        textView.setVisibility(View.VISIBLE);
      } else {
        textView = this.mChooseGradeHeader;
        if (textView == null) {
          g_2.b("mChooseGradeHeader");
        }

        textView.setVisibility(View.GONE);
      }

      View divider;
      if (lastElement) {
        divider = this.mDivider;
        if (divider == null) {
          g_2.b("mDivider");
        }

        divider.setVisibility(View.GONE);
      } else {
        divider = this.mDivider;
        if (divider == null) {
          g_2.b("mDivider");
        }

        divider.setVisibility(View.VISIBLE);
      }

    }

    public ViewHolder(View itemView, ViewIndexListener onItemClickListener) {
      super(itemView, onItemClickListener);
      g_2.b(itemView, "itemView");
      g_2.b(onItemClickListener, "onItemClickListener");

      ButterKnife.a(this, itemView);
      itemView.setOnClickListener((View.OnClickListener)this);
    }
  }

  public ChooseGradeAdapter(List<String> mGrades, ViewIndexListener mOnItemClickListener) {
    super();
    g_2.b(mGrades, "mGrades");
    g_2.b(mOnItemClickListener, "mOnItemClickListener");
    this.grades = mGrades;
    this.listener = mOnItemClickListener;
  }

  @Override
  public int getItemCount() {
    return this.grades.size();
  }

  @Override
  public int getItemViewType(int position) {
    return this.viewType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.x viewHolder, int i) {
    this.bindItem((ViewHolder) viewHolder, i);
  }

  @Override
  public RecyclerView.x onCreateViewHolder(ViewGroup viewGroup, int i) {
    return (RecyclerView.x) this.createGradeViewHolder(viewGroup, i);
  }

  public void bindItem(ViewHolder holder, int position) {
    g_2.b(holder, "holder");
    boolean showHeader = position == 0;
    boolean lastElement = position == (this.getItemCount() - 1);
    holder.bind((String)this.grades.get(position), showHeader, lastElement);
  }

  public ViewHolder createGradeViewHolder(ViewGroup parent, int viewType) {
    g_2.b(parent, "parent");
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_grade_item, parent, false);
    g_2.a(v, "v");
    ViewIndexListener itemListener = this.listener;
    return new ViewHolder(v, itemListener);
  }

  public final String getGrade(int index) {
    return (String)this.grades.get(index);
  }
}
