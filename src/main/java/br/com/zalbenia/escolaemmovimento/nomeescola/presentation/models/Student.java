/*
 * A Client with six extra String fields that shares Client's selection state, team handling and
 * parcel support, and supplies its own SelectableItem labels.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models;

import android.text.TextUtils;

import org.parceler.Parcel;

@Parcel
public class Student extends Client {

    public String academicRecord;
    public String idClass;
    public String grade;
    public String lastActivityDate;
    public String unit;
    public String lastActivityType;

    public Student() {
        // isSelected is already false by default; this call clears it explicitly through the
        // SelectableItem setter.
        this.setSelected_SelItem(false);
    }

    public Student(String id, String name) {
        super(id, name);
    }

    public String getIdClass() {
        return idClass;
    }

    public void setIdClass(String idClass) {
        this.idClass = idClass;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLastActivityDate() {
        return lastActivityDate;
    }

    public void setLastActivityDate(String lastActivityDate) {
        this.lastActivityDate = lastActivityDate;
    }

    public String getAcademicRecord() {
        return academicRecord;
    }

    public void setAcademicRecord(String academicRecord) {
        this.academicRecord = academicRecord;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLastActivityType() {
        return lastActivityType;
    }

    public void setLastActivityType(String lastActivityType) {
        this.lastActivityType = lastActivityType;
    }

    @Override
    public String getId_SelItem() {
        // TextUtils.isEmpty treats null and empty alike, and getId turns a missing id into an
        // empty string; for example, id 12 with team id A gives 12A, and with no team id just 12.
        if (TextUtils.isEmpty(getTeam().getId())) {
            return getId();
        } else {
            return getId() + getTeam().getId();
        }
    }

    @Override
    public String getTitle_SelItem() {
        return getName();
    }

    @Override
    public String getDescription_SelItem() {
        // Returns the team's name as is, without the empty-string fallback that Client applies.
        return getTeam().getName();
    }

    @Override
    public String getImageUrl_SelItem() {
        return getImageUrl();
    }

    public void changeSelection() {
        // Flips the selection, so two calls restore the original state.
        this.setSelected(!this.isSelected());
    }
}
