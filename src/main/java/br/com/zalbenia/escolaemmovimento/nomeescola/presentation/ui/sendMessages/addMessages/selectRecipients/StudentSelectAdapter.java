/*
 * Shows a list of students that the user can select, with each row showing a name, an avatar or
 * first letter, and a team name. Tapping a row or its icon area flips the selected flag on the
 * Student object in the shared list. The tap then restyles that row and passes the tapped view and
 * position to the listener. The three fonts live in adapter fields. Each holder creation reloads
 * them before the holder constructor applies them, and updateSelection reads them on every bind
 * and every tap.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.addMessages.selectRecipients;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.eem.colegiovip.R;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.listeners.ViewIndexListener;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.image.ImageUtils;

import java.util.List;

public class StudentSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ViewIndexListener listener;
    private Activity activity;
    private List<Student> students;
    private Typeface lightFont;
    private Typeface regularFont;
    private Typeface mediumFont;

    public StudentSelectAdapter(Activity activity, List<Student> students, ViewIndexListener listener) {
        this.activity = activity;
        this.students = students;
        this.listener = listener;
    }

    /**
     * Styles a row from the student's selected flag. Both branches set the icon, the letter, the
     * background and the font, so a recycled holder never keeps the look of the row it showed
     * before.
     */
    private void updateSelection(Student student, StudentViewHolder holder) {
        if (student.isSelected_SelItem()) {
            holder.iconTextImage.setVisibility(View.VISIBLE);
            holder.firstLetterText.setVisibility(View.GONE);
            holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.student_class_background_checked));
            holder.titleText.setTypeface(mediumFont);
        } else {
            holder.iconTextImage.setVisibility(View.GONE);
            holder.firstLetterText.setVisibility(View.VISIBLE);
            holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            holder.titleText.setTypeface(regularFont);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and getStudent is
        // never reached.
        return (students == null) ? 0 : students.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStudentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a StudentViewHolder for every viewType.
        bindStudent((StudentViewHolder) holder, position);
    }

    public void bindStudent(StudentViewHolder holder, int pos) {
        Student student = getStudent(pos);
        holder.titleText.setText(student.getName());

        updateSelection(student, holder);
        ImageUtils.showAvatarDefault(student.getImageUrl(), student.getName(), holder.iconImage, holder.firstLetterText, activity);

        Team team = student.getTeam();
        // A missing team or a team with an empty name gives an empty string, so a recycled row
        // never keeps an older student's team name.
        final CharSequence text = (team != null && !TextUtils.isEmpty(team.getName())) ? team.getName() : "";
        holder.classNameText.setText(text);
    }

    public StudentViewHolder createStudentViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false because the RecyclerView adds the row to
        // its parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectable_item, parent, false);

        // the holder's constructor applies these fonts, so they are loaded first
        lightFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
        regularFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
        mediumFont = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");

        StudentViewHolder holder = new StudentViewHolder(v);

        return holder;
    }

    public Student getStudent(int pos) {
        return students.get(pos);
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ImageView iconImage;
        public TextView titleText;
        public TextView classNameText;
        public ImageView iconTextImage;
        public TextView firstLetterText;
        public View mainLayout;
        public RelativeLayout iconLayout;

        /**
         * Reads the adapter's font fields, so it relies on createStudentViewHolder having loaded
         * them first.
         */
        public StudentViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout_rl);
            titleText = (TextView) itemView.findViewById(R.id.student_title);
            iconImage = (ImageView) itemView.findViewById(R.id.student_icon);
            firstLetterText = (TextView) itemView.findViewById(R.id.student_first_letter);
            iconTextImage = (ImageView) itemView.findViewById(R.id.student_icon_text);
            iconLayout = (RelativeLayout) itemView.findViewById(R.id.student_icon_rl);
            classNameText = (TextView) itemView.findViewById(R.id.student_class_name);

            firstLetterText.setTypeface(lightFont);
            titleText.setTypeface(regularFont);

            itemView.setOnClickListener(this);
            // The icon area gets the same handler because a tap there may not reach the row's own
            // listener.
            iconLayout.setOnClickListener(this);

            // The check icon starts hidden until bindStudent runs updateSelection.
            iconTextImage.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // The flag is changed on the Student object held in the list. The selection therefore
            // survives recycling and can be seen by whoever owns the list.
            Student student = getStudent(getAdapterPosition());
            student.setSelected_SelItem(!student.isSelected_SelItem());
            updateSelection(student, this);

            // The listener is optional, and the selection still toggles when it is null.
            if (listener != null) {
                listener.onViewIndexSelected(view, getAdapterPosition());
            }
        }
    }
}
