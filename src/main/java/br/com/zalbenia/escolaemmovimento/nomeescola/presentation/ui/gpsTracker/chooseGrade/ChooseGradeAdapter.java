/*
 * Shows a list of grade names as rows, with a header on the first row and no divider on the last.
 * onCreateViewHolder inflates the row layout and gives each holder the click listener.
 * onBindViewHolder works out the header and last-row flags from the position and passes them to
 * the holder's bind. getGrade lets the receiver of a click turn the clicked index back into a
 * grade name.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.gpsTracker.chooseGrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.viewHolders.BaseViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public final class ChooseGradeAdapter extends RecyclerView.Adapter {
  /**
   * Every position reports this single view type, so every holder is built the same way.
   */
  private final int viewType = 1;
  /**
   * Held by reference; its size drives getItemCount, so changes to it reach the list only after a
   * notify call.
   */
  private final List<String> grades;
  private final ViewIndexListener listener;

  public static final class ViewHolder extends BaseViewHolder {
    @BindView(R.id.choose_grade_txt)
    public TextView mGradeName;

    @BindView(R.id.choose_grade_header)
    public TextView mChooseGradeHeader;

    @BindView(R.id.choose_grade_divider)
    public View mDivider;

    /**
     * Both flags are applied in both directions on every call, because recycled holders keep the
     * visibility set for their previous position. Each field is checked first and reported as
     * uninitialized if binding left it null.
     */
    public final void bind(String gradeName, boolean showHeader, boolean lastElement) {
      Intrinsics.checkParameterIsNotNull(gradeName, "gradeName");
      TextView textView = this.mGradeName;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mGradeName");
      }

      textView.setText((CharSequence)gradeName);
      if (showHeader) {
        textView = this.mChooseGradeHeader;
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mChooseGradeHeader");
        }

        textView.setVisibility(View.VISIBLE);
      } else {
        textView = this.mChooseGradeHeader;
        if (textView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mChooseGradeHeader");
        }

        textView.setVisibility(View.GONE);
      }

      View divider;
      if (lastElement) {
        divider = this.mDivider;
        if (divider == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mDivider");
        }

        divider.setVisibility(View.GONE);
      } else {
        divider = this.mDivider;
        if (divider == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mDivider");
        }

        divider.setVisibility(View.VISIBLE);
      }

    }

    /**
     * Both arguments are checked for null. The whole row view is made clickable, with the holder
     * as its click listener.
     */
    public ViewHolder(View itemView, ViewIndexListener onItemClickListener) {
      super(itemView, onItemClickListener);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");

      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener((View.OnClickListener)this);
    }
  }

  public ChooseGradeAdapter(List<String> mGrades, ViewIndexListener mOnItemClickListener) {
    super();
    Intrinsics.checkParameterIsNotNull(mGrades, "mGrades");
    Intrinsics.checkParameterIsNotNull(mOnItemClickListener, "mOnItemClickListener");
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
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    this.bindItem((ViewHolder) viewHolder, i);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return (RecyclerView.ViewHolder) this.createGradeViewHolder(viewGroup, i);
  }

  public void bindItem(ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // With three grades, position 0 gets showHeader, position 2 gets lastElement and position 1
    // gets neither; a single grade gets both flags.
    boolean showHeader = position == 0;
    boolean lastElement = position == (this.getItemCount() - 1);
    holder.bind((String)this.grades.get(position), showHeader, lastElement);
  }

  public ViewHolder createGradeViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // The viewType argument is ignored because there is only one kind of row.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_grade_item, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(v, "v");
    ViewIndexListener itemListener = this.listener;
    return new ViewHolder(v, itemListener);
  }

  /**
   * An index outside the list throws, as List.get does.
   */
  public final String getGrade(int index) {
    return (String)this.grades.get(index);
  }
}
