/*
 * Holds the state of a settings list that sets how a posted message expects answers and how many
 * days it waits for them, and turns list clicks and dialog results into that state. The
 * constructor reads an existing NewsToPostRequest into an answer type index and a selected day
 * row. getItem draws rows from that state, and onItemClick, onDateSelected and onOptionChanged
 * change it and ask the attached view to refresh. onSave converts the state back into a new
 * NewsToPostRequest and hands it to the view. The view is set through attachView; while it is
 * null, state still changes but refreshes, dialogs and the save result are skipped.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.sendMessages.dialogs.typeAnswer;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.postMessage.NewsToPostRequest;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.receivers.ConfigItem;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.PresenterHolder;
import br.com.zalbenia.escolaemmovimento.nomeescola.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class ConfigTypeAnswerPresenter extends PresenterHolder implements TypeAnswerContract.Presenter {
    private TypeAnswerContract.View2 view;

    /**
     * Labels indexed by answerType; getItem reads typeAnswers[answerType], so the array needs an
     * entry for every index in use, at least three since the constructor can pick 0, 1 or 2.
     */
    private final String[] typeAnswers;
    /**
     * onSave maps 0 and 1 to specific codes and saves any other value as the no-answer code; the
     * default is 2.
     */
    private int answerType;
    // -1 means no waiting time; getItemCount() - 1 means a custom date
    private int selectedDayIndex;
    private @NotNull final int[] dayOptions;
    /**
     * Only meaningful while selectedDayIndex marks the custom row; clicking a fixed row clears it.
     */
    private Date customDate;


    public ConfigTypeAnswerPresenter(@NotNull String[] mTypeAnswerArray, @NotNull NewsToPostRequest mNewsToPostRequest) {
        super();
        this.typeAnswers = mTypeAnswerArray;
        this.answerType = 2;
        this.selectedDayIndex = -1;
        // With seven options getItemCount() is 10: row 0 is the answer type, row 1 no waiting,
        // rows 2 to 8 map to options 0 to 6, and row 9 is the custom date.
        dayOptions = new int[]{1,2,3,4,5,10,20};


        if (mNewsToPostRequest.typeAnswer != null) {
            String answerType = mNewsToPostRequest.typeAnswer;
            int answerTypeID;
            if (answerType != null) {
                int hashCode = answerType.hashCode();
                answerTypeID = 2;

                // The hash comparisons only narrow the choice; equals decides, and any string that
                // matches none keeps the default 2.
                if (hashCode != -672351213) {
                    if (hashCode != 534977240) {
                        if (hashCode == 974527141) {
                            if (answerType.equals("SEM_RESPOSTA")) {
                                answerTypeID = 2;
                            }
                        }
                    } else if (answerType.equals("PERGUNTAS_SIM_NAO")) {
                        answerTypeID = 0;
                    }
                } else if (answerType.equals("ESTOU_CIENTE")) {
                    answerTypeID = 1;
                }
            } else {
                answerTypeID = 2;
            }
            this.answerType =  answerTypeID;
        }

        Integer dayAnswer = mNewsToPostRequest.daysWaitingAnswer;

        // A null or negative day count means no waiting time.
        if(dayAnswer != null && dayAnswer >= 0) {
            // For example, 10 is found at index 5, so row 7 is checked; 7 is not an option, so the
            // custom date becomes today plus 7 days and selectedDayIndex becomes 9.
            if (ArraysKt.contains(this.dayOptions, dayAnswer)) {
                this.selectedDayIndex = (ArraysKt.indexOf(this.dayOptions, dayAnswer));
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, dayAnswer);
                this.customDate = calendar.getTime();
                this.selectedDayIndex = (this.getItemCount() - 1);
            }
        } else {
            this.selectedDayIndex = -1;
        }
    }

    private int positionToDayIndex(int position) {
        // Maps list rows 2 through 8 to dayOptions indexes 0 through 6, and is only valid for
        // those rows.
        return position - 2;
    }

    // answer type row, "no waiting time" row, one row per day option and the custom date row
    @Override
    public int getItemCount() {
        return this.dayOptions.length + 2 + 1;
    }

    @NotNull
    @Override
    public ConfigItem getItem(int position) {
        ConfigItem item;
        if (position == 0) {
            item = new ConfigItem(0, 0, this.typeAnswers[this.answerType]);
        } else if (position == 1) {
            item = new ConfigItem(2, 0, "", true, this.selectedDayIndex == -1);
        } else if (position == this.getItemCount() - 1) {
            item = new ConfigItem(1, 0, "", false, false, this.customDate);
        } else {
            // When a custom date is selected, selectedDayIndex is 9 and matches none of 0 to 6, so
            // no day row is checked.
            item = new ConfigItem(2, this.dayOptions[this.positionToDayIndex(position)], "", true, this.selectedDayIndex == this.positionToDayIndex(position));
        }

        return item;
    }

    @Override
    public void onItemClick(int position) {
        if (position == 0) {
            TypeAnswerContract.View2 view = this.view;
            if (view != null ) {
                view.showTypeAnswerDialog(this.typeAnswers, this.answerType);
            }
        } else if (position == this.getItemCount() - 1) {

            TypeAnswerContract.View2 view = this.view;
            if (view != null ) {
                view.showDialog();
            }
        }else {
            // Row 1 clears the wait and rows 2 to 8 store their day index; the custom date is
            // dropped so onSave uses the fixed option.
            this.selectedDayIndex = position == 1 ? -1 : this.positionToDayIndex(position);
            this.customDate = null;

            TypeAnswerContract.View2 view = this.view;
            if (view != null ) {
                view.notifyAdapterChanged();
            }
        }
    }

    @Override
    public void onDateSelected(@NotNull Date date) {
        this.customDate = date;
        // Setting both fields together keeps onSave from reading a null customDate on the custom
        // branch.
        this.selectedDayIndex = this.getItemCount() - 1;

        TypeAnswerContract.View2 view = this.view;
        if (view != null ) {
            view.notifyAdapterChanged();
        }
    }

    @Override
    public void onOptionChanged(int selectedItem) {
        // No range check: getItem uses this index directly into typeAnswers, while onSave saves
        // any value other than 0 or 1 as SEM_RESPOSTA.
        this.answerType = selectedItem;

        TypeAnswerContract.View2 view = this.view;
        if (view != null ) {
            view.notifyAdapterChanged();
        }
    }

    @Override
    public void onSave() {
        String answerTypeID;
        switch (this.answerType) {
            case 0:
                answerTypeID = "PERGUNTAS_SIM_NAO";
                break;
            case 1:
                answerTypeID = "ESTOU_CIENTE";
                break;
            default:
                answerTypeID = "SEM_RESPOSTA";
                break;
        }

        Integer dayAnswer;
        if (this.selectedDayIndex == this.getItemCount() - 1) {
            Date selectedDate = this.customDate;
            if (selectedDate == null) {
                // Throws a null pointer exception instead of saving a custom wait without a date;
                // the constructor and onDateSelected always set customDate together with the
                // custom index.
                Intrinsics.throwNpe();
            }
            dayAnswer = DateUtils.daysFromToday(selectedDate);
        } else {
            // No waiting time saves as -1; otherwise the option's day count is saved, so index 3
            // saves 4.
            dayAnswer = this.selectedDayIndex == -1 ? -1 : this.dayOptions[this.selectedDayIndex];
        }

        // The returned request carries only these two fields; this method leaves the request given
        // to the constructor unchanged.
        NewsToPostRequest newsToPostRequest = new NewsToPostRequest();
        newsToPostRequest.daysWaitingAnswer = dayAnswer;
        newsToPostRequest.typeAnswer = answerTypeID;

        TypeAnswerContract.View2 view = this.view;
        if (view != null ) {
            view.finishWithResult(newsToPostRequest);
        }
    }

    public void setView(TypeAnswerContract.View2 view) {
        this.view = view;
    }

    @Override
    public void attachView(@NotNull TypeAnswerContract.View2 view) {
        this.setView((TypeAnswerContract.View2) view);
    }
}
