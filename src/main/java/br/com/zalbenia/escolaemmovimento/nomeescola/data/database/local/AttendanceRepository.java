/*
 * Declares a Message repository that adds syncing by user id, reported through a callback, and
 * removal by boxed id.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.attendance.message.Message;

public interface AttendanceRepository extends Repository<Message> {
    void syncAttendanceByUser(int userId, RepositoryCallback callback);
    void removeAttendance(Integer id);
}
