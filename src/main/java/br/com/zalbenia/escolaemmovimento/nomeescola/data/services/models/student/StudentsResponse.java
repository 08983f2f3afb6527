/*
 * Response that exposes the student list parsed from the "alunos" key.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.student;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.BaseResponse;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentsResponse extends BaseResponse {
    @SerializedName("alunos")
    @Expose
    private List<Student> students;

    /**
     * Returns null rather than an empty list when "alunos" is absent.
     */
    public List<Student> getStudents() {
        return students;
    }
}
