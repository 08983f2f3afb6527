/*
 * Turns a list of students into an Observable that emits each student in list order, serving as
 * the flatMap step in StudentReceiversPresenterImpl.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.studentreceivers;

import kotlin.jvm.internal.Intrinsics;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.Student;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

final class StudentListMapper<T, R> implements Function {
    public static final StudentListMapper INSTANCE = new StudentListMapper();

    public final Observable<Student> toStudents(List<Student> students) {
        Intrinsics.checkParameterIsNotNull(students, "students");
        return Observable.fromIterable(students);
    }

    @Override
    public Object apply(Object value) {
        // Casts the item to a List; a null list fails the not-null check, and an empty list gives
        // an Observable that completes with no items.
        return toStudents((List) value);
    }
}
