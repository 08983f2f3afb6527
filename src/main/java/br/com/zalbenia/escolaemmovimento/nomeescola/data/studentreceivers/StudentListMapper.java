package br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers;

import b.d.b.g_2;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student;

import io.b.d.e_2;
import io.b.h_2;

import java.util.List;

final class StudentListMapper<T, R> implements e_2 {
    public static final StudentListMapper INSTANCE = new StudentListMapper();

    public final h_2<Student> toStudents(List<Student> students) {
        g_2.b(students, "students");
        return h_2.a(students);
    }

    @Override
    public Object apply(Object value) {
        return toStudents((List) value);
    }
}
