/*
 * Holds the server's wording for school terms, each in a singular and a plural form, such as the
 * labels for class, cycle, grade, unit, segment, student and academic record. Gson fills the
 * fields from the Portuguese keys inside AppConfig's "termos" object. The Parceler @Parcel mark
 * pairs the class with Translations$$Parcelable, which copies every field out through the getters
 * and back in through the no-argument constructor and the setters. Any field is null when its key
 * is missing, and an empty instance from AppConfig.getTranslations has all of them null.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Adding or removing a field here means updating both write and read in Translations$$Parcelable,
 * at the same position in each; otherwise the strings in the parcel shift onto the wrong fields.
 */
@Parcel
public class Translations {

    /**
     * Each pair of fields maps one term's singular and plural keys, and both are kept because the
     * server may word them differently.
     */
    @Expose
    @SerializedName("registroAcademicoSingular") private String academicRecordFieldName;
    @Expose
    @SerializedName("turmaSingular") private String classFieldName;
    @Expose
    @SerializedName("turmaPlural") private String classesFieldName;
    @Expose
    @SerializedName("cicloSingular") private String cycleFieldName;
    @Expose
    @SerializedName("cicloPlural") private String cyclesFieldName;
    @Expose
    @SerializedName("serieSingular") private String gradeFieldName;
    @Expose
    @SerializedName("seriePlural") private String gradesFieldName;
    @Expose
    @SerializedName("unidadeSingular") private String schoolUnitFieldName;
    @Expose
    @SerializedName("unidadePlural") private String schoolUnitsFieldName;
    @Expose
    @SerializedName("segmentoSingular") private String segmentFieldName;
    @Expose
    @SerializedName("segmentoPlural") private String segmentsFieldName;
    @Expose
    @SerializedName("alunoSingular") private String studentFieldName;
    @Expose
    @SerializedName("alunoPlural") private String studentsFieldName;

    /**
     * Getters return the raw server string with no fallback, so a missing label reaches callers as
     * null.
     */
    public String getAcademicRecordFieldName() {
        return academicRecordFieldName;
    }

    public String getClassFieldName() {
        return classFieldName;
    }

    public String getClassesFieldName() {
        return classesFieldName;
    }

    public String getCycleFieldName() {
        return cycleFieldName;
    }

    public String getCyclesFieldName() {
        return cyclesFieldName;
    }

    public String getGradeFieldName() {
        return gradeFieldName;
    }

    public String getGradesFieldName() {
        return gradesFieldName;
    }

    public String getSchoolUnitFieldName() {
        return schoolUnitFieldName;
    }

    public String getSchoolUnitsFieldName() {
        return schoolUnitsFieldName;
    }

    public String getSegmentFieldName() {
        return segmentFieldName;
    }

    public String getSegmentsFieldName() {
        return segmentsFieldName;
    }

    public String getStudentFieldName() {
        return studentFieldName;
    }

    public String getStudentsFieldName() {
        return studentsFieldName;
    }

    /**
     * Translations$$Parcelable.read relies on these setters to fill a fresh instance field by
     * field, in the order write used.
     */
    public void setAcademicRecordFieldName(String academicRecordFieldName) {
        this.academicRecordFieldName = academicRecordFieldName;
    }

    public void setClassFieldName(String classFieldName) {
        this.classFieldName = classFieldName;
    }

    public void setClassesFieldName(String classesFieldName) {
        this.classesFieldName = classesFieldName;
    }

    public void setCycleFieldName(String cycleFieldName) {
        this.cycleFieldName = cycleFieldName;
    }

    public void setCyclesFieldName(String cyclesFieldName) {
        this.cyclesFieldName = cyclesFieldName;
    }

    public void setGradeFieldName(String gradeFieldName) {
        this.gradeFieldName = gradeFieldName;
    }

    public void setGradesFieldName(String gradesFieldName) {
        this.gradesFieldName = gradesFieldName;
    }

    public void setSchoolUnitFieldName(String schoolUnitFieldName) {
        this.schoolUnitFieldName = schoolUnitFieldName;
    }

    public void setSchoolUnitsFieldName(String schoolUnitsFieldName) {
        this.schoolUnitsFieldName = schoolUnitsFieldName;
    }

    public void setSegmentFieldName(String segmentFieldName) {
        this.segmentFieldName = segmentFieldName;
    }

    public void setSegmentsFieldName(String segmentsFieldName) {
        this.segmentsFieldName = segmentsFieldName;
    }

    public void setStudentFieldName(String studentFieldName) {
        this.studentFieldName = studentFieldName;
    }

    public void setStudentsFieldName(String studentsFieldName) {
        this.studentsFieldName = studentsFieldName;
    }
}
