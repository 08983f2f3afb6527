/*
 * Describes one message recipient, either a student or a class, as JSON-mapped fields plus a local
 * selection flag. The static factories turn Student and Team models into receivers and tag each
 * one with the STUDENT or CLASS type code. Equality looks only at id and type, ignoring case.
 * compareTo orders by type and then by name, both descending. Parceling goes through
 * Receiver$$Parcelable.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.postMessage;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Team;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Receiver implements Comparable<Receiver>{

    /**
     * These are the values stored in typeRecipient; they sort with "TURMA" before "ALUNO" under
     * compareTo.
     */
    public static final String STUDENT = "ALUNO";
    public static final String CLASS = "TURMA";

    @Expose
    @SerializedName("identificador")
    public String id;

    @Expose
    @SerializedName("nome")
    public String name;

    @Expose
    @SerializedName("tipoDestinatario")
    public String typeRecipient; // CLASS or STUDENT

    @Expose
    @SerializedName("image")
    public String image;

    public Boolean selected;

    public Receiver(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.typeRecipient = type;
        this.image = null;
        selected = false;
    }

    public Receiver(String id, String name, String type, String image) {
        this.id = id;
        this.name = name;
        this.typeRecipient = type;
        this.image = image;
        selected = false;
    }

    /**
     * A case-insensitive match where a null on either side counts as unequal. A receiver with a
     * null id or type therefore equals no receiver, not even itself.
     */
    private boolean isEqual(String value1, String value2) {
        if (value1 == null || value2 == null) {
            return false;
        } else {
            return (value1.equalsIgnoreCase(value2));
        }
    }

    /**
     * The student's academic register becomes the receiver id.
     */
    public static Receiver studentToRecipient(Student student) {
        return new Receiver(student.getAcademicRegister(), student.getName(), STUDENT, student.getImageUrl());
    }

    public static Receiver teamToRecipient(Team team) {
        return new Receiver(team.getId(), team.getName(), CLASS, team.getImageURL());
    }

    /**
     * getSelected turns null into false, so toggling a null flag sets it to true.
     */
    public void changeSelection() {
        setSelected(!getSelected());
    }

    /**
     * The comparison runs another against this, so sorting is descending. A type "TURMA" sorts
     * before "ALUNO", and within one type "Zoe" sorts before "Ana". A null type or name on either
     * receiver throws NullPointerException.
     */
    @Override
    public int compareTo(Receiver another) {
        int typeComparison = another.getTypeRecipient().compareToIgnoreCase(getTypeRecipient());
        return typeComparison != 0 ? typeComparison : another.getName().compareToIgnoreCase(getName());
    }

    @Override
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }

        if (!(o instanceof Receiver)) {
            return false;
        }

        Receiver receiver = (Receiver) o;

        return (isEqual(getId(), receiver.getId()) && isEqual(getTypeRecipient(), receiver.getTypeRecipient()));
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Boolean getSelected() {
        return selected == null ? false : selected;
    }

    public String getTypeRecipient() {
        return typeRecipient;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTypeRecipient(String typeRecipient) {
        this.typeRecipient = typeRecipient;
    }

}
